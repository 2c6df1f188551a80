package no.ixvora.chatsdk.chat.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.emailTo(email: String, subject: String? = null, content: String? = null) {
  // The subject is appended with "?" and the body with "&", or with "?" when there is no subject,
  // so the body is always a query parameter.
  var mailto = "mailto:" + Uri.encode(email)
  if (!subject.isNullOrEmpty())
  {
    mailto += "?subject=" + Uri.encode(subject)
  }
  if (!content.isNullOrEmpty())
  {
    mailto += (if (subject.isNullOrEmpty()) "?body=" else "&body=") + Uri.encode(content)
  }
  val emailIntent = Intent(Intent.ACTION_VIEW)
  emailIntent.data = Uri.parse(mailto)
  // A null chooser title leaves the system default title in place.
  startActivity(Intent.createChooser(emailIntent, null))
}

/**
 * A null length falls back to Toast.LENGTH_SHORT.
 */
fun Context.showToast(@StringRes content: Int, length: Int? = null) {
  Toast.makeText(this, content, length ?: Toast.LENGTH_SHORT).show()
}

fun Context.showToast(content: String, length: Int? = null) {
  Toast.makeText(this, content, length ?: Toast.LENGTH_SHORT).show()
}
