/*
 * Builds a Gson with custom adapters that turn the config's platform and product request type
 * strings into their domain values. The shared instance is built lazily on first access, while
 * create() returns a new Gson on each call with the same adapters.
 */
package com.ixtenia.bridgestore.utils

import com.ixtenia.bridgestore.domain.BridgeStorePlatform
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object GsonProvider {
	/**
	 * Built once on first read and reused afterwards.
	 */
	val instance: Gson by lazy { create() }

	fun create(): Gson {
		return GsonBuilder()
			.registerTypeAdapter(BridgeStorePlatform::class.java, PlatformTypeAdapter())
			.registerTypeAdapter(
				BridgeStoreProductRequestType::class.java,
				ProductRequestTypeAdapter()
			)
			.create()
	}

	private class PlatformTypeAdapter : TypeAdapter<BridgeStorePlatform>() {

		override fun write(out: JsonWriter?, value: BridgeStorePlatform?) {
		}

		override fun read(reader: JsonReader?): BridgeStorePlatform {
			// A null reader gives an empty string, which falls through to the exception, so only
			// the exact string "google" maps to Google.
			val rez = reader?.nextString() ?: ""
			if(rez == "google") return BridgeStorePlatform.Google
			throw IllegalArgumentException("Ошибка в парсинге платформы в конфиге")
		}
	}

	private class ProductRequestTypeAdapter : TypeAdapter<BridgeStoreProductRequestType>() {

		override fun write(out: JsonWriter?, value: BridgeStoreProductRequestType?) {
			// Writes the same strings read() accepts, so a value survives a round trip.
			if(value == BridgeStoreProductRequestType.InApp) out?.value("inapp")
			else if(value == BridgeStoreProductRequestType.Sub) out?.value("sub")
		}

		/**
		 * Matching is exact and case-sensitive: "inapp" gives InApp, "sub" gives Sub, and anything
		 * else, including a null reader, throws IllegalArgumentException.
		 */
		override fun read(reader: JsonReader?): BridgeStoreProductRequestType {
			val rez = reader?.nextString()

			return if(rez == "inapp") BridgeStoreProductRequestType.InApp
			else if(rez == "sub") BridgeStoreProductRequestType.Sub
			else throw IllegalArgumentException("Ошибка в парсе типа продукта в конфиге")
		}
	}

}
