/*
 * Fragment helpers for returning a value along the back stack and for starting share and chat
 * intents. setNavigationResult writes into the previous entry's SavedStateHandle, and
 * getNavigationResult reads a LiveData from the current entry, so the returning screen sets the
 * value and the screen underneath observes it. Both use the key "result" by default and do nothing
 * or return null when that entry is missing.
 */
package com.gartetra.radiocapital.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.R

fun <T> Fragment.getNavigationResult(key: String = "result") : MutableLiveData<T>?
    = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)

fun <T> Fragment.setNavigationResult(result : T, key: String = "result")
    = findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)

fun Fragment.shareText( msg : String ) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, msg)
        type = "text/plain"
    }
    // Wrapping in a chooser asks the user to pick a target every time, titled from share_title.
    val shareIntent = Intent.createChooser(intent, getString( R.string.share_title ))
    startActivity(shareIntent)
}

fun Fragment.openWhatsappChat( number : String ) {

    // The number is appended to the query unencoded, so it must already be in a URL-ready form.
    val url = "https://api.whatsapp.com/send?phone=${ number }"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)

}
