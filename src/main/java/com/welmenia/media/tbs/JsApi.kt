package com.welmenia.media.tbs

/** A JS bridge object; DWebView.addJsApi exposes it to page scripts as window[name]. */
abstract class JsApi(val name: String)
