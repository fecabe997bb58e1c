/*
 * Reads a cached demo-mode flag from shared preferences and serves canned JSON responses from app
 * assets in place of network calls. loadDemoData turns a request URL into an asset file name,
 * built from its path segments and a SHA-256 digest of the whole URL, then reads that file,
 * falling back to a shared error file when it cannot be read.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import app.collections.CollectionUtils2;

import kotlin.io.TextStreamsKt;

import lines.LineAppender;

import strings.StringConcat;

import text.StringUtils2;
import text.TextCharsets;

import textio.LineCollector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class DemoMode {

	/**
	 * Null until the first isDemoMode call; after that isDemoMode returns the stored value without
	 * reading preferences again, so the Context of later calls is ignored.
	 */
	public static Boolean cachedDemoMode;

	public static boolean isDemoMode(Context context) {
		if (cachedDemoMode == null) {
			SharedPreferences prefs = context.getSharedPreferences("DemoPrefs", 0);
			cachedDemoMode = prefs.getBoolean("is_demo_mode", false);
		}
		Boolean value = cachedDemoMode;
		return value;
	}

	public static String loadDemoData(Context context, String url) {
		try {
			String path = new URI(url).getPath();
			Iterable iterable = StringUtils2.split(path, new String[]{"/"});
			Collection collection = new ArrayList();
			for (Object element : iterable) {
				String it = (String) element;
				// Splitting "/api/v1/expenses/list" on "/" yields a leading empty string, which
				// this filter drops, leaving four segments.
				if (it.length() > 0) {
					collection.add(element);
				}
			}
			String prefix = "";
			// With two segments or fewer the prefix stays empty, so the file name begins with "-"
			// followed by the hash.
			if (collection.size() > 2) {
				prefix = CollectionUtils2.joinToString((Iterable) CollectionUtils2.subset(collection, 2), "-", null, null, null, 62);
			}
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = url.getBytes(TextCharsets.UTF_8);
			byte[] hashBytes = digest.digest(bytes);
			StringBuilder sb = new StringBuilder();
			Appendable append = sb.append("");
			int i2 = 0;
			for (byte b2 : hashBytes) {
				if (i2 + 1 > 1) {
					append.append("");
				}
				// "%02x" prints each byte as two lowercase hex digits, negative bytes included, so
				// the 32-byte digest becomes a 64-character string.
				append.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1)));
				i2++;
			}
			append.append("");
			String hash = sb.toString();
			String fileName = StringConcat.concatFour(prefix, "-", hash, ".json");
			try {
				InputStream stream = context.getAssets().open("demo_data/india/" + fileName);
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
				StringBuilder text = new StringBuilder();
				TextStreamsKt.forEachLine(reader, new LineAppender(2, text));
				reader.close();
				return text.toString();
			} catch (IOException e) {
				InputStream stream2 = context.getAssets().open("demo_data/india/error.json");
				BufferedReader reader2 = new BufferedReader(new InputStreamReader(stream2));
				StringBuilder errorText = new StringBuilder();
				TextStreamsKt.forEachLine(reader2, new LineCollector(1, errorText));
				reader2.close();
				return errorText.toString();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
