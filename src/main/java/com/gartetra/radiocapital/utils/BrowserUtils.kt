/*
 * Finds the activity that handles a URL as text/html and opens the URL there. getDefaultBrowser
 * lists every matching activity and puts the user's default browser first, and
 * openInDefaultBrowser pins its view intent to that component, or leaves the system to resolve it
 * when nothing matched.
 */
package com.gartetra.radiocapital.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import kotlin.jvm.JvmStatic

class BrowserUtils {
    companion object {

        @JvmStatic
        fun getDefaultBrowser(context: Context, url: String?): ComponentName? {
            val pm: PackageManager = context.getPackageManager()
            val uri: Uri? = Uri.parse(url)
            val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            browserIntent.setDataAndType(uri, "text/html")
            val resolveInfos: List<ResolveInfo> = pm.queryIntentActivities(browserIntent, 0)
            // The browser the user chose as default comes first; without one, the list order stays.
            val defaultPackage = pm.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            // Sorting by a Boolean descending puts true first, and the sort is stable, so other
            // entries keep their query order; the loop returns the first entry, or falls through
            // to null when the list is empty.
            for (resolveInfo in resolveInfos.sortedByDescending { it.activityInfo.packageName == defaultPackage }) {
                return ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                )
            }
            return null
        }

        @JvmStatic
        fun openInDefaultBrowser(context: Context, url: String?) {
            // This intent carries only the URL, no MIME type; the text/html type is used only to
            // pick the component.
            val defaultIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val defaultBrowser = getDefaultBrowser(context, url)

            if (defaultBrowser != null) {
                defaultIntent.setComponent(defaultBrowser)
            }
            context.startActivity(defaultIntent)
        }

    }
}
