package com.bravivan.express.common.utils.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class StringEncoder {

	private static final char[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Translates a Base64 character to its 6-bit value; '=' maps to 0.
	 **/
	private static int charToValue(char code) {
		if (code >= 'A' && code <= 'Z') {
			return code - 'A';
		} else if (code >= 'a' && code <= 'z') {
			return code - 'a' + 26;
		} else if (code >= '0' && code <= '9') {
			return code - '0' + 26 + 26;
		} else {
			switch (code) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + code);
			}
		}
	}

	public static String encode(final String str) {
		try {
			return encode(str.getBytes("UTF-8")).replaceAll(" ", "");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Translates the specified byte array into Base64 string.
	 *
	 * @param buf the byte array (not null)
	 * @return the translated Base64 string (not null)
	 */
	public static String encode(final byte[] buf) {
		int size = buf.length;
		char[] ar = new char[((size + 2) / 3) * 4];
		StringBuffer sb = new StringBuffer(buf.length * 3 / 2);
		int groupCount = 0;
		int i = 0;
		int k = 0;
		while (i <= size - 3) {
			int x = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8) |
					(buf[i + 2] & 0xFF);
			ar[k++] = ALPHABET[(x >> 18) & 0x3F];
			ar[k++] = ALPHABET[(x >> 12) & 0x3F];
			ar[k++] = ALPHABET[(x >> 6) & 0x3F];
			ar[k++] = ALPHABET[x & 0x3F];
			i += 3;
			sb.append(ar[k-4]);
			sb.append(ar[k-3]);
			sb.append(ar[k-2]);
			sb.append(ar[k-1]);
			if (groupCount++ >= 14) {
				sb.append(" ");
				groupCount = 0;
			}
		}
		if (i == size - 2) {
			int x = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8);
			ar[k++] = ALPHABET[(x >> 18) & 0x3F];
			ar[k++] = ALPHABET[(x >> 12) & 0x3F];
			ar[k++] = ALPHABET[(x >> 6) & 0x3F];
			sb.append(ar[k-3]);
			sb.append(ar[k-2]);
			sb.append(ar[k-1]);
			sb.append("=");
		} else if (i == size - 1) {
			int x = (buf[i] & 0xFF) << 16;
			ar[k++] = ALPHABET[(x >> 18) & 0x3F];
			ar[k++] = ALPHABET[(x >> 12) & 0x3F];
			sb.append(ar[k-2]);
			sb.append(ar[k-1]);
			sb.append("==");
		}
		return sb.toString();
	}

	/**
	 * Decodes the specified Base64 string into the given stream.
	 *
	 * @param s the Base64 string (not null)
	 * @param out the stream receiving the decoded bytes
	 */
	private static void decodeTo(final String s, OutputStream out) throws IOException {
		int length = s.length();
		int i = 0;
		while (true){
			// skip whitespace and control characters
			while (i < length && s.charAt(i) <= ' ') {
				i++;
			}
			if (i == length) {
				break;
			}
			int tri= (charToValue(s.charAt(i)) << 18)
					+ (charToValue(s.charAt(i + 1)) << 12)
					+ (charToValue(s.charAt(i + 2)) << 6)
					+ (charToValue(s.charAt(i + 3)));
			out.write((tri >> 16) & 255);
			if (s.charAt(i + 2) == '='){
				break;
			}
			out.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '='){
				break;
			}
			out.write(tri & 255);
			i += 4;
		}
	}

	/**
	 * Decodes the specified Base64 string into a byte array.
	 *
	 * @param s the Base64 string (not null)
	 * @return the byte array (not null)
	 */
	public static byte[] decode(final String s) {

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			decodeTo(s, out);
		} catch (IOException e) {
			// Cannot happen
			throw new RuntimeException();
		}
		byte[] result = out.toByteArray();

		try {
			out.close();
		} catch (IOException ex) {
			System.err.println("Error while decoding BASE64: " + ex.toString());
		}

		return result;
	}

}
