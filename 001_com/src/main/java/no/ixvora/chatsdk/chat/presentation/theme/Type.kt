/*
 * Builds one FontFamily from bundled font resources so text can ask for a weight and style rather
 * than a file. It has fourteen entries: seven weights from Thin to Bold, each in upright and
 * italic. Compose picks the entry that matches the requested weight and style, and an unlisted
 * weight such as ExtraBold falls back to the closest listed one.
 */
package no.ixvora.chatsdk.chat.presentation.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import no.ixvora.chatsdk.chat.R

/**
 * KindlyTheme passes this as the default family, so every Material text style inside it uses these
 * fonts unless it sets its own.
 */
val IbmPlexSans = FontFamily(
    Font(R.font.ibm_plex_sans_bold, weight = FontWeight.Bold),
    Font(R.font.ibm_plex_sans_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    Font(R.font.ibm_plex_sans_extra_light, weight = FontWeight.ExtraLight),
    Font(R.font.ibm_plex_sans_extra_light_italic, weight = FontWeight.ExtraLight, style = FontStyle.Italic),
    Font(R.font.ibm_plex_sans_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.ibm_plex_sans_light, weight = FontWeight.Light),
    Font(R.font.ibm_plex_sans_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
    Font(R.font.ibm_plex_sans_medium, weight = FontWeight.Medium),
    Font(R.font.ibm_plex_sans_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
    Font(R.font.ibm_plex_sans_regular, weight = FontWeight.Normal),
    Font(R.font.ibm_plex_sans_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.ibm_plex_sans_semi_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
    Font(R.font.ibm_plex_sans_thin, weight = FontWeight.Thin),
    Font(R.font.ibm_plex_sans_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic)
)
