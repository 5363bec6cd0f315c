/*
 * Pauses the shared AudioPlayer while a phone call rings or is active, and resumes it when the
 * line goes idle. startListening gets the TelephonyManager and registers one CallStateListener for
 * call-state events. stopListening unregisters it, and it must only be called after
 * startListening, since it dereferences telephonyManager with !!.
 */
package app.exam.helper

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

class PhoneCallController(val context: Context) {
    var callStateListener: CallStateListener? = null
    var telephonyManager: TelephonyManager? = null

    /**
     * This is an inner class, so it holds a reference to its PhoneCallController.
     */
    inner class CallStateListener : PhoneStateListener() {
        override fun onCallStateChanged(
            state: Int,
            incomingNumber: String?
        ) {
            when (state) {
                // Both ringing and off-hook pause playback, so pause can be called twice in a row
                // when a call is answered.
                TelephonyManager.CALL_STATE_RINGING -> {
                    Log.i("MyPhoneCallController", "电话铃声响了");
                    AudioPlayer.getInstance().pause()
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    Log.i("MyPhoneCallController", "电话接起来了");
                    AudioPlayer.getInstance().pause()
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    Log.i("MyPhoneCallController", "电话挂断");
                    AudioPlayer.getInstance().resume()
                }
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    //开始监听电话
    fun startListening() {
        telephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The listener is created once and reused, so stopListening unregisters the same instance
        // that later starts register.
        if (callStateListener == null) {
            callStateListener = CallStateListener()
        }
        telephonyManager!!.listen(
            callStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
        )
    }

    fun stopListening() {
        // LISTEN_NONE removes every event this listener was registered for.
        telephonyManager!!.listen(callStateListener, PhoneStateListener.LISTEN_NONE)
    }
}
