/*
 * Draws the chat settings screen and reacts to the results of its actions. SettingsScreen gets its
 * view model and cached settings from the isolated Koin context and shows a column of action
 * buttons. Some buttons call back to the caller through onNavigate and others call the view model.
 * It then watches the view model's settingsData state and shows the BrandView footer, a toast,
 * back navigation or activity shutdown to match it. The state branch comes after the settings Box,
 * so whatever it shows is drawn in the same parent, on top of the Box.
 */
package no.ixvora.chatsdk.chat.presentation.settings

import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.ixvora.chatsdk.chat.KoinAccessor
import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.presentation.ChatSDKActivity
import no.ixvora.chatsdk.chat.presentation.chat.ConversationUiState
import no.ixvora.chatsdk.chat.presentation.chat.components.KindlyButton
import no.ixvora.chatsdk.chat.presentation.configurations.ItemLanguage
import no.ixvora.chatsdk.chat.presentation.configurations.LanguageConfigs
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

/**
 * fillMaxSize together with Arrangement.Bottom pins the "powered by" row to the bottom of the
 * screen, 46dp above the edge, no matter what the caller's layout is.
 */
@Composable
fun BrandView() {
    Column(
        modifier = Modifier
            .padding(bottom = 46.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(end = 4.dp, bottom = 5.dp),
                text = stringResource(id = R.string.powered_by),
                fontSize = 16.sp,
                color = Color.Gray
            )

            // A null contentDescription marks the logo as decorative, and ContentScale.Inside
            // never enlarges the drawable past its own size.
            Image(
                painter = painterResource(id = R.drawable.ic_kindly),
                contentDescription = null,
                modifier = Modifier.wrapContentHeight(),
                contentScale = ContentScale.Inside
            )
        }
    }

}

@Composable
fun SettingsScreen(
    onNavigate: (ScreenType) -> Unit
) {
    // Both objects come from the SDK's isolated Koin context rather than a global one, and they
    // are looked up again each time this function composes.
    val viewModel: SettingViewModel = KoinAccessor.getKoin(MyIsolatedKoinContext).get()
    val cacheSettings: CacheSettings = KoinAccessor.getKoin(MyIsolatedKoinContext).get()

    // collectAsState turns settingsData into Compose State, so every new value recomposes this
    // function and runs the when block below again.
    val uiState = viewModel.settingsData.collectAsState()

    Box(modifier = Modifier
        .fillMaxSize()
        .wrapContentSize(Alignment.Center), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
                .background(color = ColorKindly.getKindlyColor(item = ItemColor.ColorBackground)),
            horizontalAlignment = CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            val centerModifier = Modifier
                .fillMaxWidth()
                .align(CenterHorizontally)

            // All four buttons share this modifier: full width, 50dp tall, with 8dp of horizontal
            // padding inside that height.
            val buttonModifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .align(CenterHorizontally)
                .padding(horizontal = 8.dp)

            // The language button shows only when more than one language is configured, so with
            // exactly one language it is hidden. The !! throws if the cached settings, their
            // nested settings or the language list is null, so the settings must be cached before
            // this screen composes.
            if (cacheSettings.settings?.settings?.languages?.size!! > 1) {
                KindlyButton(
                    modifier = buttonModifier,
                    drawableRes = R.drawable.ic_language,
                    text = LanguageConfigs.getLanguage(ItemLanguage.ChangeLanguageButton) ?: stringResource(
                        R.string.change_language
                    ),
                    onClick = { onNavigate(ScreenType.Language) }
                )

                Spacer(modifier = Modifier.height(5.dp))
            }

            KindlyButton(
                modifier = buttonModifier,
                drawableRes = R.drawable.ic_start_over,
                text = LanguageConfigs.getLanguage(ItemLanguage.StartOverButton) ?: stringResource(
                    R.string.start_over
                ),
                onClick = { viewModel.startOver() }
            )

            Spacer(modifier = Modifier.height(5.dp))

            KindlyButton(
                modifier = buttonModifier,
                drawableRes = R.drawable.ic_trash,
                text = LanguageConfigs.getLanguage(ItemLanguage.DeleteButton) ?: stringResource(
                    R.string.delete_chat_log
                ),
                onClick = { viewModel.deleteLogs() }
            )

            Spacer(modifier = Modifier.height(5.dp))

            KindlyButton(
                modifier = buttonModifier,
                drawableRes = R.drawable.ic_download,
                text = LanguageConfigs.getLanguage(ItemLanguage.DownloadButton) ?: stringResource(
                    R.string.download_conversation
                ),
                onClick = { onNavigate(ScreenType.DownloadLog) }
            )

        }
    }


    // Each branch runs during composition, so its toast or navigation fires on any recomposition
    // that sees that state. A ServerErrorState toasts its own errorString and does not show the
    // footer.
    when (uiState.value) {
        // The safe calls mean nothing happens when there is no back-press dispatcher owner.
        SettingsUiState.CompleteStartOverState -> LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher?.onBackPressed()

        // Casting the context to ChatSDKActivity assumes the screen is hosted directly in that
        // activity; any other context makes the cast throw. The toast text comes from
        // LanguageConfigs and may be null.
        SettingsUiState.DeleteChatLogState -> {
            Toast.makeText(
                LocalContext.current as ChatSDKActivity,
                LanguageConfigs.getLanguage(ItemLanguage.ChatDeletedText),
                LENGTH_LONG
            ).show()
            // startOver is called before finish, so the view model resets the conversation while
            // the activity is still alive.
            viewModel.startOver()
            (LocalContext.current as ChatSDKActivity).finish()
        }


        // With no pending result, only the branding footer is added over the buttons.
        SettingsUiState.DefaultState -> BrandView()

        // A connection error keeps the footer and also shows the bundled error_connection string,
        // not a configured one.
        SettingsUiState.ErrorConnectionState -> {
            BrandView()
            Toast.makeText(
                LocalContext.current,
                R.string.error_connection,
                LENGTH_LONG
            ).show()
        }

        is SettingsUiState.ServerErrorState -> Toast.makeText(
            LocalContext.current,
            (uiState.value as SettingsUiState.ServerErrorState).errorString,
            LENGTH_LONG
        ).show()
    }
}
