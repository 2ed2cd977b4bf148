/*
 * Receives the start, progress, stop, cancel, error and reconnect events that JLOta reports.
 */
package com.soldafen.jlota

interface JLOtaStatusListener {

  fun onStartOTA()
  fun onStopOTA()
  fun onProgress(type:Int,progress: Float)
  fun onError(error: String)
  fun onCancelOTA()
  fun onNeedReconnect(msg:String, isNeed: Boolean)
}
