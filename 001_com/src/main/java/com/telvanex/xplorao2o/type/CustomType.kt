/*
 * Binds custom GraphQL scalar names to Kotlin classes for Apollo's ScalarType: typeName is the
 * name as the schema writes it, and className is the fully qualified class its values take. Every
 * entry maps to either kotlin.String or kotlin.Any, so numeric-looking scalars such as Int64 and
 * Long arrive as strings.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType: ScalarType {
  ID {
    override fun typeName() = "ID"

    override fun className() = "kotlin.String"
  },
  JSON {
    override fun typeName() = "JSON"

    override fun className() = "kotlin.Any"
  },

  /**
   * The constant is ANY but the schema name is the mixed-case "Any", so typeName, not the constant
   * name, is what has to match the schema.
   */
  ANY {
    override fun typeName() = "Any"

    override fun className() = "kotlin.Any"
  },

  AWSJSON {
    override fun typeName() = "AWSJSON"

    override fun className() = "kotlin.Any"
  },

  CHAR {
    override fun typeName() = "Char"

    override fun className() = "kotlin.String"
  },

  DYNAMIC_ARRAY {
    override fun typeName() = "DynamicArray"

    override fun className() = "kotlin.Any"
  },

  FLOAT {
    override fun typeName() = "Float"

    override fun className() = "kotlin.Any"
  },

  INT64 {
    override fun typeName() = "Int64"

    override fun className() = "kotlin.String"
  },

  JSONOBJECT {
    override fun typeName() = "JSONObject"

    override fun className() = "kotlin.Any"
  },

  LONG {
    override fun typeName() = "Long"

    override fun className() = "kotlin.String"
  },

  MAP {
    override fun typeName() = "Map"

    override fun className() = "kotlin.Any"
  },

  MAPOBJECT {
    override fun typeName() = "MapObject"

    override fun className() = "kotlin.Any"
  },

  OBJECT {
    override fun typeName() = "Object"

    override fun className() = "kotlin.Any"
  },

  OBJECTID {
    override fun typeName() = "ObjectId"

    override fun className() = "kotlin.String"
  },

  /**
   * Date-time values are left untyped as kotlin.Any; no date class is assigned here.
   */
  STRINGDATETIME {
    override fun typeName() = "StringDateTime"

    override fun className() = "kotlin.Any"
  },

  TRIMMEDSTRING {
    override fun typeName() = "TrimmedString"

    override fun className() = "kotlin.String"
  },

  UNSIGNEDMAP {
    override fun typeName() = "UnsignedMap"

    override fun className() = "kotlin.Any"
  }
}
