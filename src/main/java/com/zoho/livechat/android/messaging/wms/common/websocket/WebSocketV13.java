/*
 * Runs a WebSocket client connection over a plain or TLS socket, using three threads that share
 * the connection state. connect() starts a reader thread, which opens the socket and does the HTTP
 * upgrade handshake. It then starts a writer thread and decodes incoming frames, passing text
 * messages to a callback thread through callbackQueue. Outgoing messages go through writeQueue to
 * the writer, which also sends keep-alive frames and detects read timeouts. Whichever of the
 * reader or writer stops first calls handleClose, which tears everything down once and reports
 * onClose to the handler.
 */
package com.zoho.livechat.android.messaging.wms.common.websocket;

import com.zoho.livechat.android.messaging.wms.common.Base64;
import com.zoho.livechat.android.messaging.wms.common.exception.WMSCommunicationException;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public class WebSocketV13 extends WebSocket {

    public static final int VERSION = 13;
    public static final long PING_INTERVAL = 15;
    public static final String NEWLINE = "\r\n";
    /**
     * Updated by the reader on each non-close frame; the writer aborts the connection when this is
     * more than 45000 ms old.
     */
    public long lastreadtime = System.currentTimeMillis();
    public URI uri;
    public String host;
    /**
     * Holds the whole handshake request, so a request longer than 2048 chars overflows and fails
     * the handshake.
     */
    public CharBuffer headerBuffer = CharBuffer.allocate(2048);
    public String cookie = null;

    public int port;
    /**
     * Holds one of the Status values; it is written by several threads and by public calls with no
     * locking.
     */
    public int conStatus = 0;
    public Socket socket = null;
    public InputStream in = null;
    public OutputStream out = null;
    public boolean isSSL;
    public boolean iscompressionenabled = false;

    public WebSocketHandler callbackHandler;
    public ReadThread readThread;
    public WriteThread writeThread;
    public CallbackThread callbackThread;
    /**
     * Both queues are set to null by handleClose, so they must not be used after shutdown.
     */
    public LinkedBlockingQueue<WriteFrame> writeQueue = new LinkedBlockingQueue<WriteFrame>();
    public LinkedBlockingQueue<CallbackEvent> callbackQueue = new LinkedBlockingQueue<CallbackEvent>();

    /**
     * The inflater and deflater are created in raw mode and reused for every message without a
     * reset, so each message's compression depends on the messages before it.
     */
    public Inflater inflater;
    public Deflater deflater;

    public Random random = new Random(System.currentTimeMillis());
    /**
     * Set once by handleClose; the reader, writer and callback loops all stop when they see it.
     */
    public boolean closed = false;

    /**
     * One TLS context is shared by all instances; if it fails to initialise, the error is only
     * logged.
     */
    public static SSLContext sslContext;

    static {
	try {
	    sslContext = SSLContext.getInstance("");
	    sslContext.init(null, null, null);
	} catch (NoSuchAlgorithmException e) {
	    LiveChatUtil.log(e);
	} catch (KeyManagementException e) {
	    LiveChatUtil.log(e);
	}
    }

    /**
     * Parses and checks the URI, fills in the default port (443 for TLS, 80 otherwise) when none
     * is given, and prepares the raw deflate streams; every failure is rethrown as
     * WMSCommunicationException.
     */
    public WebSocketV13(String Uri) throws WMSCommunicationException {
	super();

	try {
	    uri = new URI(Uri);
	    if (uri.getScheme().equals("") || uri.getScheme().equals("")) {
		isSSL = uri.getScheme().equals("");
		port = uri.getPort();
		if (port == -1) {
		    if (isSSL) {
			port = 443;
		    } else {
			port = 80;
		    }
		}
		host = uri.getHost();
		inflater = new Inflater(true);
		deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
	    } else {
		throw new WMSCommunicationException("Invalid url");
	    }
	} catch (URISyntaxException e) {
	    throw new WMSCommunicationException("Invalid Url");
	} catch (Exception e) {
	    throw new WMSCommunicationException("Exception : " + e.getMessage());
	}

    }

    private void appendHeaderValue(String key, String value) {
	headerBuffer.put(key);
	headerBuffer.put(": ");
	headerBuffer.put(value);
	headerBuffer.put(NEWLINE);
    }

    /**
     * Compresses with SYNC_FLUSH and loops until deflate yields nothing more. It then drops the
     * last 4 bytes, the empty-block marker that a sync flush ends with, which permessage-deflate
     * leaves out on the wire.
     */
    private byte[] deflate(byte[] in) throws IOException {
	deflater.setInput(in);
	ByteArrayOutputStream outputStream = new ByteArrayOutputStream(in.length);
	byte[] buffer = new byte[1024];
	while (true) {
	    int count = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH);
	    if (count > 0) {
		outputStream.write(buffer, 0, count);
	    } else {
		break;
	    }
	}
	outputStream.close();
	byte[] bytes = outputStream.toByteArray();
	ByteBuffer buffer1 = ByteBuffer.allocate(bytes.length - 4);
	buffer1.put(bytes, 0, bytes.length - 4);
	return buffer1.array();
    }

    /**
     * Must run before doHandshake, because the handshake uses the in and out streams set here.
     */
    private void doConnect() throws WMSCommunicationException {
	try {
	    if (isSSL) {
		socket = sslContext.getSocketFactory().createSocket(host, port);
		// The TLS handshake alone does not check the certificate's host, so the session is checked
		// against the host name with the default HTTPS verifier, and the socket is closed if it
		// fails.
		if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ((SSLSocket) socket).getSession())) {
		    socket.close();
		    throw new SSLPeerUnverifiedException("Hostname verification failed for " + host);
		}
	    } else {
		socket = new Socket(host, port);
	    }
	    in = socket.getInputStream();
	    out = socket.getOutputStream();
	} catch (UnknownHostException e) {
	    throw new WMSCommunicationException("Invalid Host : " + e);
	} catch (IOException e) {
	    throw new WMSCommunicationException("IO Exception : " + e);
	} catch (SecurityException e) {
	    throw new WMSCommunicationException("Security Exception : " + e);
	} catch (Exception e) {
	    throw new WMSCommunicationException("Exception : " + e.getMessage());
	}
    }

    /**
     * Sends the upgrade request, then reads the response headers one byte at a time. Because the
     * stream is read unbuffered, any frame bytes after the blank line stay in the stream for
     * ReadFrame.
     */
    private void doHandshake() throws WMSCommunicationException {
	try {
	    headerBuffer.clear();
	    String path = uri.getPath();
	    if (path == null || path.length() == 0) {
		path = "/";
	    }
	    if (uri.getQuery() != null) {
		path += "?" + uri.getRawQuery();
	    }
	    headerBuffer.put("GET " + path + " HTTP/1.1" + NEWLINE);
	    appendHeaderValue("Host", host);
	    appendHeaderValue("Upgrade", "websocket");
	    appendHeaderValue("Connection", "Upgrade");
	    appendHeaderValue("Sec-WebSocket-Version", "13");
	    appendHeaderValue("Sec-WebSocket-Key", Base64.encodeByte(getRandomBytes(16)));
	    // Extra headers come from the inherited headers table, and the cookie string built by
	    // addCookie is added after them.
	    Enumeration<String> headerKeys = headers.keys();
	    String key;
	    while (headerKeys.hasMoreElements()) {
		key = headerKeys.nextElement();
		appendHeaderValue(key, headers.get(key));
	    }
	    if (cookie != null) {
		appendHeaderValue("Cookie", cookie);
	    }
	    headerBuffer.put(NEWLINE);
	    // flip limits the buffer to the chars written, so toString returns only the request.
	    headerBuffer.flip();
	    byte[] buffer = headerBuffer.toString().getBytes("UTF-8");
	    writeBytes(buffer);
	    buffer = new byte[1024];
	    int c = 0;
	    ArrayList<String> respHeaders = new ArrayList<String>();
	    while (true) {
		int b = readByte();
		buffer[c++] = (byte) b;
		if (buffer[c - 1] == '\n' && buffer[c - 2] == '\r') {
		    // The line is decoded from the whole 1024-byte buffer; trim strips the CRLF and the
		    // unused zero padding, so a blank line trims to "".
		    String header = new String(buffer, "UTF-8");
		    if (header.trim().equals("")) {
			if (respHeaders.size() == 0) {
			    throw new WMSCommunicationException("Insuffcient response header");
			}
			break;
		    }
		    respHeaders.add(header.trim());
		    buffer = new byte[1024];
		    c = 0;
		}
		// Lines over 1020 bytes are rejected, and so are responses with more than 10 lines
		// counting the status line.
		if (c >= buffer.length - 4) {
		    throw new WMSCommunicationException("Header too long : " + new String(buffer, "UTF-8"));
		}

		if (respHeaders.size() > 10) {
		    throw new WMSCommunicationException("Too many headers : " + respHeaders);
		}
	    }

	    try {
		// Chars 9 to 11 of the status line hold the code; for "HTTP/1.1 101 Switching Protocols"
		// they give "101", and any other code is rejected.
		int code = Integer.parseInt(respHeaders.remove(0).substring(9, 12));
		if (code == 101) {

		} else {
		    throw new WMSCommunicationException("Invalid status code : " + code);
		}
	    } catch (WMSCommunicationException e) {
		throw e;
	    } catch (Exception e1) {
		throw new WMSCommunicationException("Invalid Status message in response");
	    }
	    HashMap<String, String> headersResp = new HashMap<String, String>();
	    String keyValue[], value;
	    try {
		for (String header : respHeaders) {
		    // Each header is split at the first ": ". A line without one, or a missing Upgrade or
		    // Connection key (the map lookups are case-sensitive), throws and is reported as an
		    // unverifiable header.
		    keyValue = header.split(": ", 2);
		    key = keyValue[0];
		    value = keyValue[1];
		    headersResp.put(key, value);
		}
		if (headersResp.get("Upgrade").toLowerCase().equals("websocket") && headersResp.get("Connection").equalsIgnoreCase("Upgrade")) {
		    if (headersResp.containsKey("Sec-Websocket-Extensions")) {
			// Compression is turned on only when the extension value is exactly
			// permessage-deflate, ignoring case; a value with parameters leaves it off.
			if (headersResp.get("Sec-Websocket-Extensions").toLowerCase().equals("permessage-deflate")) {
			    iscompressionenabled = true;
			}
		    }
		} else {
		    throw new WMSCommunicationException("Headers on upgrade not found");
		}
	    } catch (WMSCommunicationException e) {
		throw e;
	    } catch (Exception e) {
		throw new WMSCommunicationException("Unable to verify response header : " + e.getMessage());
	    }
	} catch (WMSCommunicationException e) {
	    throw e;
	} catch (IOException e) {
	    throw new WMSCommunicationException("IOException : " + e.getMessage());
	} catch (Exception e1) {
	    throw new WMSCommunicationException("Exception doHandshake : " + e1.getMessage());
	}
    }

    private byte[] getRandomBytes(int size) {
	byte[] bytes = new byte[size];
	random.nextBytes(bytes);
	return bytes;
    }

    /**
     * Synchronized and guarded by closed, so it runs only once although both the reader and the
     * writer call it. Queued callbacks are run on this thread before the handler is cleared.
     * Closing the streams unblocks a reader waiting in readByte.
     */
    private synchronized void handleClose() {
	if (closed) {
	    return;
	}
	closed = true;
	try {
	    this.readThread.interrupt();
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
	try {
	    this.callbackThread.interrupt();
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
	try {
	    this.callbackThread.flush();
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
	try {
	    this.writeThread.interrupt();
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
	try {
	    out.close();
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
	try {
	    in.close();
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
	try {
	    conStatus = -1;
	    callbackHandler.onClose(Status.CLOSED);
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	} finally {
	    writeQueue = null;
	    callbackQueue = null;
	    callbackHandler = null;
	    readThread = null;
	    writeThread = null;
	}
    }

    /**
     * Copies the payload into a buffer four bytes longer than it before inflating, then inflates
     * in 1024-byte chunks until no more output is produced.
     */
    private byte[] inflate(byte[] in) throws IOException, DataFormatException {
	ByteBuffer buff = ByteBuffer.allocate(in.length + 4);
	buff.put(in);
	buff.put(new byte[] {});
	in = buff.array();
	inflater.setInput(in);
	ByteArrayOutputStream outputStream = new ByteArrayOutputStream(in.length);
	byte[] buffer = new byte[1024];
	while (true) {
	    int count = inflater.inflate(buffer, 0, buffer.length);
	    if (count > 0) {
		outputStream.write(buffer, 0, count);
	    } else {
		break;
	    }
	}
	outputStream.close();
	byte[] bytes = outputStream.toByteArray();
	return bytes;
    }

    /**
     * Reads from the raw stream one byte at a time; end of stream becomes a "Stream Closed"
     * failure.
     */
    private byte readByte() throws WMSCommunicationException {
	try {
	    byte[] buffer = new byte[1];
	    int readCount = in.read(buffer);
	    if (readCount != -1) {
		return buffer[0];
	    }
	    throw new WMSCommunicationException("Stream Closed");
	} catch (IOException e) {
	    throw new WMSCommunicationException("IOException on read");
	} catch (WMSCommunicationException e) {
	    throw e;
	}
    }

    private void writeBytes(byte[] buffer) throws WMSCommunicationException {
	try {
	    out.write(buffer);
	    out.flush();
	} catch (IOException e) {
	    throw new WMSCommunicationException("IOException on write");
	}
    }

    /**
     * Values kept in conStatus; CONNECTED and HOLD are the only states in which writes are
     * expected.
     */
    public static class Status {

	public static final int CLOSED = -1;
	public static final int NOT_CONNECTED = 0;
	public static final int CONNECTED = 1;
	public static final int HOLD = 2;
	public static final int ERROR = -3;
	public static final int ABORTED = -2;

    }

    /**
     * Frame opcode values as carried in the low four bits of a frame's first byte.
     */
    public static class OPCode {

	public static final int TEXT = 1;
	public static final int BINARY = 2;
	public static final int PING = 9;
	public static final int PONG = 10;
	public static final int CLOSE = 8;
	public static final int CONTINUATION = 0;
    }

    public class CallbackThread extends Thread {

	/**
	 * Only OPEN and MESSAGE events reach the handler; other types are ignored. A handler exception
	 * is logged so that one failure does not stop the loop.
	 */
	public void execute(CallbackEvent event) {
	    if (event == null) {
		return;
	    }
	    try {
		switch (event.getType()) {
		    case CallbackEvent.TYPE_OPEN:
			callbackHandler.onOpen();
			break;

		    case CallbackEvent.TYPE_MESSAGE:
			callbackHandler.onMessage((String) event.get("msg"));
			break;
		}
	    } catch (Exception e) {
		LiveChatUtil.log(e);
	    }
	}

	public void flush() {
	    if (callbackQueue.size() > 0) {
		ArrayList<CallbackEvent> callbacks = new ArrayList<CallbackEvent>();
		callbackQueue.drainTo(callbacks);
		for (CallbackEvent event : callbacks) {
		    execute(event);
		}
	    }
	}

	/**
	 * take blocks until an event arrives. After shutdown, the interrupt from handleClose breaks
	 * the wait and the closed flag ends the loop.
	 */
	public void run() {
	    while (!closed) {
		try {
		    CallbackEvent event = callbackQueue.take();
		    execute(event);
		    event.clear();
		} catch (Exception e) {
		    LiveChatUtil.log(e);
		}
	    }
	}
    }

    public class WriteThread extends Thread {

	public long lastPingTime = 0;

	/**
	 * poll waits up to 15 seconds. On a timeout, while not on hold, a one-char text frame is sent
	 * as keep-alive at most once per 15000 ms. lastPingTime starts at 0, so the first idle timeout
	 * always sends one.
	 */
	public void run() {
	    while (!closed) {
		try {
		    WriteFrame frame = writeQueue.poll(PING_INTERVAL, TimeUnit.SECONDS);
		    if (frame == null && !isHold()) {
			if (System.currentTimeMillis() - lastPingTime > PING_INTERVAL * 1000) {
			    lastPingTime = System.currentTimeMillis();
			    WriteFrame ping = new WriteFrame(OPCode.TEXT, "-");
			    writeBytes(ping.getBytes());
			}
		    } else if (frame != null) {
			writeBytes(frame.getBytes());
			// After a close frame is sent, the thread waits 500 ms and exits, and handleClose then
			// ends the connection.
			if (frame.isCloseFrame()) {
			    conStatus = Status.CLOSED;
			    try {
				Thread.sleep(500);
			    } catch (Exception e1) {
				LiveChatUtil.log(e1);
			    }
			    break;
			}
		    }
		    if (System.currentTimeMillis() - lastreadtime > 3 * PING_INTERVAL * 1000) {
			throw new WMSCommunicationException("Network Timedout");
		    }
		} catch (InterruptedException e) {
		    LiveChatUtil.log(e);
		} catch (Exception e) {
		    LiveChatUtil.log(e);
		    conStatus = Status.ABORTED;
		    break;
		}
	    }
	    handleClose();
	}
    }

    public class ReadFrame {

	public int payloadSize = -1;
	public int opcode = OPCode.CONTINUATION;
	public boolean finSet = true;
	public byte[] data;
	public boolean isCompressed = false;

	/**
	 * Reads size bytes big-endian; for two bytes 0x01 0x2C the result is 300.
	 */
	private long readSize(int size) throws WMSCommunicationException {
	    long msize = 0;
	    for (int i = 0; i < size; i++) {
		msize <<= 8;
		try {
		    msize |= (readByte() & 255);
		} catch (WMSCommunicationException e) {
		    throw new WMSCommunicationException("-1");
		}
	    }
	    return msize;
	}

	public void clear() {
	    data = null;
	}

	public String getText() throws WMSCommunicationException {
	    try {
		return new String(data, "UTF-8");
	    } catch (Exception e) {
		throw new WMSCommunicationException("Unable to get text : " + e.getMessage());
	    }
	}

	public boolean isCloseFrame() {
	    return opcode == OPCode.CLOSE;
	}

	public boolean isSingleFrame() {
	    return finSet;
	}

	public boolean isTextFrame() {
	    return opcode == OPCode.TEXT;
	}

	/**
	 * Returns the payload length, or 0 for a close frame or a frame with no readable payload. A
	 * 126 marker reads a 2-byte length and a 127 marker an 8-byte length.
	 */
	public int readFully() throws WMSCommunicationException {

	    try {
		byte b = readByte();
		finSet = (b & 0x80) != 0;
		boolean rsv1Set = (b & 0x40) != 0;
		boolean rsv3Set = (b & 0x08) != 0;
		// A frame is treated as compressed only with FIN and RSV1 set and the 0x08 bit clear, and
		// it is inflated only if the handshake turned compression on.
		isCompressed = finSet && !rsv3Set && rsv1Set;
		opcode = b & 0xf;

		// Close frames return before the length byte is read; the reader checks isCloseFrame
		// first.
		if (opcode == OPCode.CLOSE) {
		    return 0;
		}

		b = readByte();
		// The byte is signed, so a zero byte or one with the high bit set matches no branch,
		// payloadSize stays -1 and the method returns 0.
		if (b > 0 && b < 126) {
		    payloadSize = (int) b;
		} else if (b == 126) {
		    payloadSize = (int) readSize(2);
		} else if (b == (long) 127) {
		    long size = readSize(8);
		    if (size < 0 || size > Integer.MAX_VALUE) {
			throw new WMSCommunicationException("Invalid payload size : " + size);
		    }
		    payloadSize = (int) size;
		}

		if(payloadSize < 1) {
		    return 0;
		}
		
		ByteArrayOutputStream rawData = new ByteArrayOutputStream();
		for (int i = 0; i < payloadSize; i++) {
		    rawData.write(readByte());
		}

		if (rawData.size() != payloadSize) {
		    throw new WMSCommunicationException("Corrupted Stream");
		}

		if (isCompressed && iscompressionenabled) {
		    data = inflate(rawData.toByteArray());
		} else {
		    data = rawData.toByteArray();
		}

		return data.length;
	    } catch (WMSCommunicationException e) {
		throw e;
	    } catch (Exception e) {
		throw new WMSCommunicationException("Exception : " + e.getMessage());
	    }
	}
    }

    public class ReadThread extends Thread {

	/**
	 * Connecting and the handshake run on this thread, so connect() returns at once. The writer
	 * starts only after the handshake, and OPEN is queued before any message so that onOpen runs
	 * first.
	 */
	public void run() {
	    try {
		doConnect();
		doHandshake();
		conStatus = Status.CONNECTED;
		writeThread = new WriteThread();
		writeThread.start();
		callbackQueue.put(new CallbackEvent(CallbackEvent.TYPE_OPEN));
		while (!closed) {
		    ReadFrame readframe = new ReadFrame();
		    int readcount = readframe.readFully();
		    if (readframe.isCloseFrame()) {
			conStatus = Status.CLOSED;
			break;
		    } else if (readcount >= 0) {
			// Any frame that is not a close frame counts as activity for the writer's 45-second
			// timeout, even one with an empty payload.
			lastreadtime = System.currentTimeMillis();
		    }
		    
		    if(readcount == 0) {
			continue;
		    }
		    
		    if (readcount < 0) {
			conStatus = Status.ERROR;
			break;
		    }
		    // Only text frames are delivered; other opcodes only refresh the read time.
		    if (readframe.isTextFrame()) {
			CallbackEvent event = new CallbackEvent(CallbackEvent.TYPE_MESSAGE);
			String msg = readframe.getText();
			event.put("msg", msg);
			callbackQueue.put(event);
		    }
		    readframe.clear();
		}
	    } catch (WMSCommunicationException e) {
		LiveChatUtil.log(e);
		conStatus = Status.ABORTED;
	    } catch (Exception e) {
		LiveChatUtil.log(e);
		conStatus = Status.ABORTED;
	    }
	    handleClose();
	}
    }

    /**
     * Frames created with the two-argument constructor are masked, as the client-to-server
     * direction needs.
     */
    public class WriteFrame {

	public byte opcode;
	public byte data[];
	public boolean mask = false;
	public boolean prepared = false;

	public WriteFrame(int opcode, String msg) throws WMSCommunicationException {
	    this(opcode, msg, true);
	}

	public WriteFrame(int opcode, String msg, boolean masked) throws WMSCommunicationException {
	    try {
		this.opcode = (byte) opcode;
		this.mask = masked;
		data = msg.getBytes("UTF-8");
	    } catch (Exception e) {
		throw new WMSCommunicationException("Unable to prepare write frame : " + e.getMessage());
	    }
	}

	/**
	 * Caches the encoded frame so that a second call does not deflate or mask the data again.
	 */
	public synchronized byte[] getBytes() throws WMSCommunicationException {
	    if (!prepared) {
		data = prepareFrame();
	    }
	    prepared = true;
	    return data;
	}

	public boolean isCloseFrame() {
	    return opcode == OPCode.CLOSE;
	}

	/**
	 * Deflates before the length is written, so the length describes the compressed bytes; with
	 * compression on, the first byte also carries the RSV1 bit (64) next to FIN (128).
	 */
	public byte[] prepareFrame() throws WMSCommunicationException {
	    try {
		ByteArrayOutputStream rawData = new ByteArrayOutputStream(data.length + 10);
		if (iscompressionenabled) {
		    rawData.write((byte) ((opcode | 128) | 64));
		    data = deflate(data);
		} else {
		    rawData.write((byte) (opcode | 128));
		}
		// Worked lengths: 5 masked bytes give 0x85. A 300-byte payload gives 254 and then 0x01
		// 0x2C. Above 65535 the marker is 255 and an 8-byte length follows, its top four bytes
		// zero.
		if (data.length < 126) {
		    rawData.write(mask ? (byte) (data.length | 128) : (byte) data.length);
		} else if (data.length <= 65535) {
		    rawData.write(mask ? (byte) 254 : (byte) 126);
		    rawData.write(new byte[] { (byte) (data.length >>> 8), (byte) (data.length & 255) });
		} else if (data.length > 65535) {
		    rawData.write(mask ? (byte) 255 : (byte) 127);
		    // 64-bit big-endian payload length
		    rawData.write(new byte[] { 0, 0, 0, 0, (byte) (data.length >>> 24), (byte) (data.length >>> 16),
			    (byte) (data.length >>> 8), (byte) (data.length & 255) });
		}
		if (mask) {
		    byte[] randomBytes = getRandomBytes(4);
		    rawData.write(randomBytes);
		    // Masking XORs each payload byte with key byte i % 4 in place, after the 4-byte key
		    // has been written.
		    for (int i = 0; i < data.length; i++) {
			data[i] ^= randomBytes[i % 4];
		    }
		}
		rawData.write(data);
		data = rawData.toByteArray();
		return data;
	    } catch (Exception e) {
		throw new WMSCommunicationException("Unable to prepare write frame : " + e.getMessage());
	    }
	}
    }

    public class CallbackEvent {

	public static final int TYPE_OPEN = 1;
	public static final int TYPE_MESSAGE = 2;
	public int type = -10;
	public HashMap details = new HashMap();

	public CallbackEvent(int type) {
	    this.type = type;
	}

	public void clear() {
	    details = null;
	}

	public Object get(String key) {
	    return details.get(key);
	}

	public int getType() {
	    return type;
	}

	public void put(String key, Object val) {
	    details.put(key, val);
	}
    }

    @Override
    public void close() {
	try {
	    conStatus = Status.CLOSED;
	    writeQueue.put(new WriteFrame(OPCode.CLOSE, ""));
	} catch (Exception e) {
	    LiveChatUtil.log(e);
	}
    }

    @Override
    public void connect() throws WMSCommunicationException {
	if (callbackHandler == null) {
	    throw new WMSCommunicationException("WebSocket Handler not found");
	}
	if (host == null) {
	    throw new WMSCommunicationException("Invalid host " + host);
	}
	// Requires setHandler first; the reader and callback threads are started only after these
	// checks pass.
	if (port < 0) {
	    throw new WMSCommunicationException("Invalid port " + port);
	}

	readThread = new ReadThread();
	readThread.start();
	callbackThread = new CallbackThread();
	callbackThread.start();
    }

    @Override
    public void hold() {
	if (isOpen()) {
	    try {
		conStatus = Status.HOLD;
		writeQueue.put(new WriteFrame(OPCode.TEXT, "."));
	    } catch (Exception e) {
		LiveChatUtil.log(e);
	    }
	}
    }

    @Override
    public boolean isHold() {
	return conStatus == Status.HOLD;
    }

    /**
     * Returns false while on hold, since HOLD differs from CONNECTED.
     */
    public boolean isOpen() {
	return conStatus == Status.CONNECTED;
    }

    @Override
    public void resume() {
	if (isHold()) {
	    try {
		conStatus = Status.CONNECTED;
		writeQueue.put(new WriteFrame(OPCode.TEXT, ","));
	    } catch (Exception e) {
		LiveChatUtil.log(e);
	    }
	}
    }

    @Override
    public void addCookie(String name, String value) {
	if (cookie != null) {
	    StringBuilder builder = new StringBuilder();
	    builder.append(cookie).append("; ").append(name).append("=");
	    cookie = builder.append(value).toString();
	} else {
	    cookie = name + "=" + value;
	}
    }
    
    @Override
    public void setHandler(WebSocketHandler handler) {
	this.callbackHandler = handler;
    }

    @Override
    public boolean write(String message) throws WMSCommunicationException {
	if (closed) {
	    throw new WMSCommunicationException("WebSocket closed");
	}
	try {
	    writeQueue.put(new WriteFrame(OPCode.TEXT, message));
	    return true;
	} catch (Exception e) {
	    return false;
	}
    }

}
