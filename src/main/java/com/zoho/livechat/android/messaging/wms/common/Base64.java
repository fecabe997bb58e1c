/*
 * Encodes and decodes standard Base64 with the RPCV alphabet and '=' padding, working on strings
 * whose chars are turned into single bytes by getBytes and back by getString.
 */
package com.zoho.livechat.android.messaging.wms.common;

public class Base64 {
	public static final String RPCV = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	  public static final int FCHAR = '=';

	 public static String decode(String s) {
	    return getString(decode(getBytes(s)));
	  }

	  public static String encode(String s) {
	     return getString(encode(getBytes(s)));
	  }
	  
	  public static String encodeByte(byte[] s) {
	     return getString(encode(s));
	  }

	/**
	 * Each char is narrowed to its low 8 bits, one byte per char.
	 */
	public static byte[] getBytes(String string) {
		byte[] bytes = new byte[string.length()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) string.charAt(i);
		}
		return bytes;
	}

	public static String getString(byte[] bytes) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			buf.append((char) bytes[i]);
		}
		return buf.toString();
	}

	public static void main(String[] args) {
		String passwd = args[0];
		String encoded = encode(passwd);
		decode(encoded);
	}

	/**
	 * Consumes four symbols per pass: the first two always yield one byte, and the third and
	 * fourth each add one more unless they are '='. Example: "TWE=" gives 77 ('M', from T=19 and
	 * W=22) and 97 ('a', from W and E=4), then stops at '='.
	 */
	public static byte[] decode(byte[] octect) {
		int len = octect.length;
		StringBuffer out = new StringBuffer((len * 3) / 4);
		for (int i = 0; i < len; i++) {
			int i0 = RPCV.indexOf(octect[i]);
			i++;
			int i1 = RPCV.indexOf(octect[i]);
			int b0 = (i0 << 2) | ((i1 >> 4) & 0x3);
			out.append((char) b0);
			if (++i < len) {
				char c2 = (char) octect[i];
				if (FCHAR == c2) {
					break;
				}
				i0 = RPCV.indexOf(c2);
				int b1 = ((i1 << 4) & 0xf0) | ((i0 >> 2) & 0xf);
				out.append( (char) b1);
			}
			if (++i < len) {
				char c3 = (char) octect[i];
				if (FCHAR == c3) {
					break;
				}
				i1 = RPCV.indexOf(c3);
				int b2 = ((i0 << 6) & 0xc0) | i1;
				out.append((char) b2);
			}
		}
		return getBytes(out.toString());
	}

	/**
	 * Emits four symbols per three input bytes; the 0x3F, 0xF and 0x3 masks drop the sign bits of
	 * negative bytes. Example: "Ma" (77, 97) gives T, W, E and one '='.
	 */
	public static byte[] encode(byte[] octect) {
		int len = octect.length;
		StringBuffer result = new StringBuffer(((len / 3) + 1) * 4);
		for (int i = 0; i < len; i++) {
			int i0 = octect[i];
			result.append(RPCV.charAt((i0 >> 2) & 0x3F));
			int i1 = (i0 << 4) & 0x3F;
			if (++i < len) {
				i0 = octect[i];
				i1 |= (i0 >> 4) & 0xF;
			}
			result.append(RPCV.charAt(i1));
			if (i < len) {
				i1 = (i0 << 2) & 0x3F;
				if (++i < len) {
					i0 = octect[i];
					i1 |= (i0 >> 6) & 0x3;
				}
				result.append(RPCV.charAt(i1));
			} else {
				// Only one byte remained, so i is pushed past len to make the final check pad as
				// well, giving two '='.
				++i;
				result.append((char) FCHAR);
			}
			if (i < len) {
				i0 = octect[i];
				result.append(RPCV.charAt(i0 & 0x3F));
			} else {
				result.append((char) FCHAR);
			}
		}
		return getBytes(result.toString());
	}
}
