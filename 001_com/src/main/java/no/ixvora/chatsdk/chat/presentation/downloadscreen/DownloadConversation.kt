/*
 * Renders the conversation-download screen. DownloadScreen resolves a
 * DownloadConversationViewModel from the isolated Koin context, collects its state flow and picks
 * what to show for each DownloadConversationUI value. DownloadDefaultState is the shared body: two
 * buttons that ask the view model for an HTML or JSON export, plus a powered-by footer. A click
 * goes to the view model, and any state it then emits flows back here and recomposes the screen.
 * Loading swaps the body for a spinner, while the loaded and error states show the buttons again,
 * and the error state also raises a toast.
 */
package no.ixvora.chatsdk.chat.presentation.downloadscreen

import org.koin.core.component.get
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.presentation.chat.components.KindlyButton
import no.ixvora.chatsdk.chat.presentation.chat.components.LoadingComponent
import no.ixvora.chatsdk.chat.presentation.configurations.ItemLanguage
import no.ixvora.chatsdk.chat.presentation.configurations.LanguageConfigs
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor
import no.ixvora.chatsdk.chat.sdk.data.entity.Format

/**
 * These only label the buttons; the export format that is sent comes from Format.
 */
private const val JSON = "JSON"
private const val HTML = "HTML"

/**
 * Takes the view model only to forward button clicks; it reads no state itself.
 */
@Composable
fun DownloadDefaultState(viewModel: DownloadConversationViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorKindly.getKindlyColor(ItemColor.ColorBackground)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Falls back to the bundled string when LanguageConfigs has no DownloadButton text, so
        // with no override the label is that string followed by " (HTML)".
        KindlyButton(
            modifier = Modifier
                .width(260.dp)
                .padding(4.dp),
            text = (LanguageConfigs.getLanguage(ItemLanguage.DownloadButton)
                ?: stringResource(R.string.download_conversation)) + " ($HTML)",
            onClick = {
                viewModel.downloadConversation(Format.html)
            },
            textColor = ColorKindly.getKindlyColor(ItemColor.TextColorSettingButton)
        )
        KindlyButton(
            modifier = Modifier
                .width(260.dp)
                .padding(4.dp),
            text = (LanguageConfigs.getLanguage(ItemLanguage.DownloadButton)
                ?: stringResource(R.string.download_conversation)) + " ($JSON)",
            onClick = {
                viewModel.downloadConversation(Format.json)
            }
        )
    }


    // A second full-size column, arranged to the bottom, holds the footer so it sits at the bottom
    // edge apart from the centred buttons.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center

        ) {
            Text(
                text = stringResource(id = R.string.powered_by),
                modifier = Modifier.padding(bottom = 6.dp),
                color = Color.Gray,
                fontSize = 16.sp,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_kindly),
                contentDescription = null,
                Modifier.wrapContentHeight()
                , contentScale = ContentScale.Inside
            )
        }

    }

}

@Composable
fun DownloadScreen(
    navController: NavHostController,
    startDestination: String
) {
    val viewModel: DownloadConversationViewModel = MyIsolatedKoinContext.get()
    // Each new value from stateFlow triggers a recomposition of the when block below.
    val uiState: DownloadConversationUI by viewModel.stateFlow.collectAsState()

    when (uiState) {
        is DownloadConversationUI.DefaultState -> {
            DownloadDefaultState(viewModel = viewModel)
        }
        is DownloadConversationUI.LoadingState -> {
            LoadingComponent()
        }
        is DownloadConversationUI.LoadedState -> {
            DownloadDefaultState(viewModel = viewModel)
        }
        is DownloadConversationUI.ErrorState -> {
            val context = LocalContext.current
            // Keyed on uiState, so the toast fires once when the error branch enters composition,
            // not on every recomposition. Because ErrorState is an object, it fires again only
            // after the state leaves ErrorState and returns.
            LaunchedEffect(uiState) {
                Toast.makeText(
                    context,
                    R.string.error_connection,
                    Toast.LENGTH_LONG
                ).show()
            }
            DownloadDefaultState(viewModel = viewModel)
        }
    }
}
