/*
 * Base for page-script interfaces; name is the object name that addJsApi registers.
 */
package com.welmenia.media.tbs

abstract class JsApi(val name: String)
