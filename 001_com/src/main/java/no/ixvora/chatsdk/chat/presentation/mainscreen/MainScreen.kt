/*
 * Shows the chat SDK's main screen, choosing between a loading view, an error toast and a
 * conversation scaffold based on the view model's state flow. When a conversation is shown, one
 * NavHostController is created and shared by the top bar and the navigation graph, so the bar's
 * title and menu follow the current route. Menu taps are stored in a state value and handled on
 * the next recomposition, which either opens settings or calls startOver() and finishes the
 * hosting activity. A separate snackbar composable hides itself two seconds after its flag turns
 * true.
 */
package no.ixvora.chatsdk.chat.presentation.mainscreen

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.KoinAccessor
import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.presentation.ChatSDKActivity
import no.ixvora.chatsdk.chat.presentation.chat.components.LoadingComponent
import no.ixvora.chatsdk.chat.presentation.configurations.ItemLanguage
import no.ixvora.chatsdk.chat.presentation.configurations.LanguageConfigs
import no.ixvora.chatsdk.chat.presentation.navigation.NavigationItem
import no.ixvora.chatsdk.chat.presentation.settings.SettingViewModel
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor
import no.ixvora.chatsdk.chat.sdk.data.core.Navigation

/**
 * Shows a snackbar while the caller's isVisible flag is true, and sets the flag back to false
 * after 2000 ms. Because the caller owns the flag, it can show the snackbar again by setting the
 * flag to true.
 */
@Composable
fun SnackBarComponent(errorMesag: String, isVisible: MutableState<Boolean>) {
    val coroutineScope = rememberCoroutineScope()

    if (isVisible.value) {
        // The effect is keyed on the flag, so the two-second timer starts again each time the flag
        // changes to true.
        LaunchedEffect(isVisible.value) {
            coroutineScope.launch {
                delay(2000)
                isVisible.value = false
            }
        }
        // The Snackbar is composed directly, not through a SnackbarHost, so only isVisible decides
        // when it disappears. The empty dismiss() and performAction() do not hide it.
        Snackbar(
            snackbarData = object : SnackbarData {
                override fun dismiss() {}
                override val actionLabel: String
                    get() = ""
                override val duration: SnackbarDuration
                    get() = SnackbarDuration.Long
                override val message: String
                    get() = errorMesag

                override fun performAction() {}
            }
        )
    }
}

/**
 * The default model is looked up in the isolated Koin context and kept with remember, so later
 * recompositions reuse the same instance.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun MainScreen(
    model: MainScreenViewModel = remember { KoinAccessor.koin(MyIsolatedKoinContext).get(
        null, null
    ) }
) {
    // This lookup is not wrapped in remember, so Koin's get runs on every recomposition. The
    // settings model is passed to TopBar, which calls startOver() on it.
    val viewModelSettings = KoinAccessor
        .koin(MyIsolatedKoinContext)
        .get<SettingViewModel>(
            null, null
        )

    // The same controller goes to TopBar and Navigation.setup, so the title and menu react to
    // routes pushed inside the graph.
    val controller = rememberNavController()
    val state = model.state.collectAsState()

    // The ErrorState branch draws nothing; it only shows a toast. A null conversation title is
    // shown as an empty string.
    when (state.value) {
        is MainScreenUIState.LoadingState -> LoadingComponent()
        is MainScreenUIState.ErrorState -> {
            // The toast is shown from an effect keyed on the state, so it appears once each time
            // the state becomes ErrorState.
            val context = LocalContext.current
            LaunchedEffect(state.value) {
                Toast.makeText(context, R.string.error_connection, Toast.LENGTH_LONG).show()
            }
        }

        is MainScreenUIState.ShowConversationState ->
            Scaffold(
                topBar = {
                    val title = (state.value as MainScreenUIState.ShowConversationState).title

                    TopBar(controller, title?:"", viewModelSettings)
                },
                content = { innerPadding ->
                    Box(modifier = Modifier.padding(innerPadding)) {
                        // Builds the navigation graph inside the padded content area, using the
                        // controller shared with the top bar.
                        Navigation.setup(controller)
                    }
                }
            )
    }
}

/**
 * Draws the app bar for the conversation flow and turns back presses and menu taps into navigation
 * or closing the activity.
 */
@Composable
fun TopBar(controller: NavHostController, titleName: String, viewModelSettings: SettingViewModel) {
    var title = titleName
    // A value of -1 means no pending menu choice. A dropdown tap stores the item's index, and the
    // when block below acts on it on the next recomposition.
    val itemMenu = remember { mutableStateOf(-1) }
    val expanded = remember { mutableStateOf(false) }
    // callClose is called from the back button. When the value becomes true, the activity is
    // finished on the next recomposition.
    val (requestCloseSdkDialog, callClose) = remember { mutableStateOf(false) }
    // The order matters: index 0 is settings and index 1 is cancel, matching the when blocks that
    // act on the choice and pick the text colour. Configured text is used first, with string
    // resources as the fallback.
    val menuItems = listOf(
        LanguageConfigs.getLanguage(ItemLanguage.ChatSettings)
            ?: stringResource(R.string.chat_settings),
        LanguageConfigs.getLanguage(ItemLanguage.CancelChatButton)
            ?: stringResource(R.string.cancel_chat_settings)
    )
    val navBackStackEntry by controller.currentBackStackEntryAsState()

    if (requestCloseSdkDialog) {
        // The `as` cast throws a ClassCastException if the composition is not hosted by a
        // ChatSDKActivity.
        val chatSDKActivity = LocalContext.current as ChatSDKActivity
        chatSDKActivity.finish()
    }
    val currentRoute = navBackStackEntry?.destination?.route ?: ""
    // The title comes from the route. For example, "MainScreen" shows the conversation title,
    // "ImageDetails" shows nothing, and any other route, such as the settings route name, is shown
    // as its raw route string.
    when (currentRoute) {
        "MainScreen" -> {
            title = titleName
        }

        "ImageDetails" -> {
            title = ""
        }

        else -> {
            title = currentRoute
        }
    }

    when (itemMenu.value) {
        0 -> {
            // The choice is reset before navigate() so the next recomposition does not push the
            // settings screen again.
            itemMenu.value = -1
            controller.navigate(
                NavigationItem.SettingsScreen.route.name
            )
        }

        // Tapping the second item ends the session: itemMenu is reset to -1 first, then startOver()
        // runs before finish(), so a later recomposition does not repeat this branch.
        1 -> {
            itemMenu.value = -1
            viewModelSettings.startOver()
            val chatSDKActivity = LocalContext.current as ChatSDKActivity
            chatSDKActivity.finish()
        }
    }
    // The back icon pops the back stack. If no entry is left, it sets the close flag, which
    // finishes the activity.
    TopAppBar(
        title = {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                color = ColorKindly.getKindlyColor(ItemColor.ColorHeaderText),
                fontSize = 22.sp,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontFamily = FontFamily.SansSerif
                )
            )
        },
        navigationIcon = {
            IconButton(onClick = {
                controller.popBackStack()
                if (controller.currentBackStackEntry == null)
                    callClose(true)
            }) {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = ColorKindly.getKindlyColor(ItemColor.ColorHeaderText)
                )
            }
        },
        actions = {
            Spacer(Modifier.padding(20.dp))
            IconButton(onClick = { expanded.value = true }) {
                // Only the icon depends on the route. The IconButton is still composed on other
                // routes and still opens the menu when tapped.
                if (currentRoute == "MainScreen")
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = null,
                        tint = ColorKindly.getKindlyColor(ItemColor.ColorHeaderText)
                    )
            }

            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }) {
                // A tap only records the index and closes the menu; the action itself happens in
                // the itemMenu when block.
                menuItems.forEachIndexed { index, item ->
                    DropdownMenuItem(onClick = {
                        itemMenu.value = index
                        expanded.value = false
                    }) {
                        when (index) {
                            0 -> Text(item)
                            // The second item, which ends the session, is drawn in red.
                            1 -> Text(item, color = Color.Red)
                        }
                    }
                }
            }
        },
        backgroundColor = ColorKindly.getKindlyColor(
            ItemColor.ColorHeaderBackground
        ),
    )
}
