/*
 * Builds Gson instances that map camelCase fields to lower_case_with_underscores JSON keys and
 * keeps two shared ones, one writing null fields and one leaving them out. Every parse helper uses
 * the null-writing instance, which parses the same as the other, while toJsonWithFlag picks
 * between them with selectGson.
 */
package com.bravivan.express.common.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class GsonHelper {

	private static final Gson serializeNullsGson = createGson(true);
	private static final Gson skipNullsGson = createGson(false);

	public static final Gson getGson() {
		// Builds a fresh instance on every call rather than returning the cached
		// serializeNullsGson.
		return createGson(true);
	}

	public static final Gson createGson(boolean serializeNulls) {
		GsonBuilder builder = new GsonBuilder();
		// For example a field userName is written and read as user_name.
		builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
		if (serializeNulls) {
			builder.serializeNulls();
		}
		return builder.create();
	}

	public static final <V> V fromReader(Reader r, Class<V> cls) {
		return serializeNullsGson.fromJson(r, cls);
	}

	public static final <V> V fromReaderType(Reader r, Type type) {
		return serializeNullsGson.fromJson(r, type);
	}

	public static final <V> V fromString(String s, Class<V> cls) {
		return serializeNullsGson.fromJson(s, cls);
	}

	public static final <V> V fromStringType(String s, Type type) {
		return serializeNullsGson.fromJson(s, type);
	}

	public static final <V> V fromJsonObject(JSONObject jsonObj, Class<V> cls) {
		// A null JSONObject yields null; otherwise the object is printed to text and parsed again.
		if (jsonObj == null)
			return null;
		return serializeNullsGson.fromJson(jsonObj.toString(), cls);
	}

	public static final <V> V fromJsonObjectType(JSONObject jsonObj, Type type) {
		if (jsonObj == null)
			return null;
		return serializeNullsGson.fromJson(jsonObj.toString(), type);
	}

	public static final String toJson2(Object src) {
		// Always writes nulls, e.g. a null userName field appears as "user_name":null.
		return toJsonWithFlag(src, true);
	}

	public static final String toJsonWithFlag(Object src, boolean serializeNulls) {
		return selectGson(serializeNulls).toJson(src);
	}

	public static final Gson getSerializeNullsGson() {
		return serializeNullsGson;
	}

	public static final Gson selectGson(boolean serializeNulls) {
		return serializeNulls ? serializeNullsGson : skipNullsGson;
	}

}
