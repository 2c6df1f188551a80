/*
 * Renders the chat conversation in Compose. The view model's screen state is collected and mapped
 * to a loading view, an upload view, a message list, or an error toast. The message list shows
 * date separators, agent pictures and messages above a text input. Each message is either a system
 * join or leave line, or a bubble followed by one kind of extra content: bot buttons, an image
 * carousel, a video, or image attachments. Button clicks, file picks, downloads and oEmbed lookups
 * all go back through ChatViewModel, which produces the next state that this screen draws.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.KoinAccessor
import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.common.emailTo
import no.ixvora.chatsdk.chat.common.showToast
import no.ixvora.chatsdk.chat.common.time.convertToDate
import no.ixvora.chatsdk.chat.common.time.convertToTime
import no.ixvora.chatsdk.chat.common.video.VideoPlatform
import no.ixvora.chatsdk.chat.common.video.VideoUtils
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.core.Utils
import no.ixvora.chatsdk.chat.domain.MessageChat
import no.ixvora.chatsdk.chat.domain.entites.ButtonChat
import no.ixvora.chatsdk.chat.presentation.chat.Action
import no.ixvora.chatsdk.chat.presentation.chat.ChatViewModel
import no.ixvora.chatsdk.chat.presentation.chat.ConversationUiState
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.Dimens
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ChatLogElements
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorBackground
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorBotMessageBackground
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorBotMessageTextColor
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorButtonBackground
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorButtonText
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorUserMessageBackground
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor.ColorUserMessageTextColor
import no.ixvora.chatsdk.chat.presentation.theme.black80
import no.ixvora.chatsdk.chat.presentation.theme.gray20
import no.ixvora.chatsdk.chat.presentation.theme.white
import no.ixvora.chatsdk.chat.sdk.data.core.Navigation
import no.ixvora.chatsdk.chat.sdk.data.entity.ImageItem
import no.ixvora.chatsdk.chat.sdk.data.entity.OEmbedData

private const val LOG = "Conversation"
/**
 * MIME_TYPE is the type given to the viewer intent in handleAction and the first type the document
 * picker in BotButton accepts.
 */
private const val MIME_TYPE = "application/pdf"
/**
 * Appended to the package name to form the FileProvider authority. FileProvider.getUriForFile
 * throws IllegalArgumentException when no provider with that authority covers the file's path.
 */
private const val AUTHORITY_SUFFIX = ".fileprovider"

/**
 * Prepended to a phone button's value to build a dial URI, so a value of 12345678 becomes
 * tel:12345678.
 */
private const val prefixTel = "tel:"
/**
 * Used as the content description for carousel images and the pager chevrons.
 */
private const val imageContentDescription = "image"
/**
 * Shared by the MP4 player box and the web view box. 300dp by 169dp is close to 16:9 (300 × 9 / 16
 * = 168.75), so the size and the aspectRatio call agree.
 */
private val videoModifier = Modifier
    .size(300.dp, 169.dp)
    .background(Color.LightGray, RoundedCornerShape(12.dp))
    .aspectRatio(16f/9f)

/**
 * When no view model is passed, it is resolved from the isolated Koin context. Every emission of
 * screenData recomposes the screen through manageUiState.
 */
@Composable
fun ConversationScreen(
    viewModel: ChatViewModel = KoinAccessor.koin(MyIsolatedKoinContext).get(),
    onNavigateToDetailsImage: (image: String) -> Unit
) {

    // collectAsState turns the flow into Compose state, so each new value redraws the column
    // below.
    val state by viewModel.screenData.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        manageUiState(state, onNavigateToDetailsImage, viewModel)
    }

}

@Composable
fun manageUiState(
    uiState: ConversationUiState,
    onNavigateToDetailsImage: (image: String) -> Unit, viewModel: ChatViewModel
) {

    // Only loading, upload and message states draw content. Every other state goes to
    // displayToast, which draws nothing, so the chat list disappears while an error state is
    // current.
    when (uiState) {
        is ConversationUiState.LoadingState -> LoadingComponent()
        is ConversationUiState.UploadFileState -> FileUploader()
        is ConversationUiState.MessagesState -> DrawChatList(
            uiState, viewModel, onNavigateToDetailsImage
        )

        else -> displayToast(uiState)
    }

}

@Composable
fun displayToast(uiState: ConversationUiState) {
    val context = LocalContext.current
    // Keyed on uiState, so a toast appears once per state value. Recomposing with an equal state
    // shows nothing new, while a change to an unequal error state shows its toast again. States
    // other than the three listed errors produce no toast.
    LaunchedEffect(uiState) {
        when (uiState) {
            is ConversationUiState.ServerError -> {
                context.showToast(R.string.error_server, Toast.LENGTH_LONG)
            }

            is ConversationUiState.ErrorConnectionState -> {
                context.showToast(R.string.error_connection, Toast.LENGTH_LONG)
            }

            is ConversationUiState.MessageSentErrorState -> {
                context.showToast(R.string.error_message_sent, Toast.LENGTH_LONG)
            }

            else -> {}
        }
    }
}

/**
 * Lays out the scrolling message list above the input field. When the state carries an action,
 * that action is also handled.
 */
@Composable
fun DrawChatList(
    state: ConversationUiState.MessagesState,
    viewModel: ChatViewModel,
    onNavigateToDetailsImage: (image: String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Arrangement.Bottom, together with the list's weight, pins the input to the bottom edge of
    // the column.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(ColorKindly.getKindlyColor(ColorBackground)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        val scrollState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // The list items are rebuilt from state.messageListType on every composition. Their count
        // keys the scroll effect below.
        val listItems = state.messageListType.toMessageListType()
        // The same agent picture from the view model's store is passed to every Agent item in the
        // list.
        val img = viewModel.store.agentPic
        // weight(1f, fill = true) gives the list all the height left after Input.
        // wrapContentHeight(Bottom) keeps a short list next to the input instead of at the top.
        LazyColumn(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .weight(weight = 1f, fill = true)
                .wrapContentHeight(align = Alignment.Bottom),
            state = scrollState,
            contentPadding = PaddingValues(
                horizontal = 16.dp, vertical = 16.dp
            )
        ) {
            // The index is ignored and no item keys are given, so Compose matches items by their
            // position in the list.
            itemsIndexed(listItems) { _, item ->
                when (item) {
                    is MessageListType.Separator -> DateSeparator(text = item.text.toString())
                    is MessageListType.Message -> ChatMessage(
                        message = item.message,
                        viewModel,
                        item.isInitialDate,
                        item.isTimestamp,
                        onNavigateToDetailsImage
                    )

                    is MessageListType.Agent -> AgentPicture(img)

                }
            }
        }
        // The scroll animation starts once each time the number of list items changes.
        LaunchedEffect(listItems.size) {
            if (listItems.isNotEmpty()) {
                // The scroll target is the newest separator when it is not the first item, so the
                // latest day's messages start at the top. For example, with [Separator, Message,
                // Message, Separator, Message] the target is index 3. With no separator (-1) or
                // only one at index 0, the target is listItems.size, one past the last index,
                // which aims at the end of the list.
                val lastSeparator = listItems.indexOfLast { item -> item is MessageListType.Separator }
                scrollState.animateScrollToItem(
                    if (lastSeparator > 0) lastSeparator else listItems.size
                )
            }
        }

        // Empty text is ignored. After a post, focus is forced off the text field, so the field
        // loses focus even if it would otherwise keep it.
        Input(onSendMessage = { message ->
            if (message.isNotEmpty()) {
                viewModel.postMessage(message)
                focusManager.clearFocus(force = true)
            }
        })

    }
    // handleAction runs on each composition while state.action is set, but starts the chooser only
    // once per state; Action.OpenFile never equals itself, so the state is the key.
    state.action?.let {
        key(state) { handleAction(it) }
    }
}

/**
 * Only Action.OpenFile is handled. The file at action.path is shared through FileProvider and
 * opened with any app that accepts PDF, picked from a chooser.
 */
@Composable
fun handleAction(action: Action) {
    when (action) {
        is Action.OpenFile -> {
            val context = LocalContext.current
            val file = File(action.path)
            val contentUri = FileProvider.getUriForFile(
                context, context.packageName + AUTHORITY_SUFFIX, file
            )
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the content URI.
            // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack after the user
            // leaves it.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(contentUri, MIME_TYPE)
            }
            // The intent is rebuilt on every composition, but LaunchedEffect(Unit) starts the
            // chooser only when this call first enters composition.
            LaunchedEffect(Unit) {
                context.startActivity(Intent.createChooser(intent, "Open PDF"))
            }
        }
    }
}

/**
 * Draws one chat entry: an optional centred timestamp, then a system line or a message bubble with
 * its extra content. Own messages align to the end, and others align to the start.
 */
@Composable
fun ChatMessage(
    message: MessageChat,
    viewModel: ChatViewModel,
    isInitialDate: Boolean,
    showTime: Boolean,
    onNavigateToDetailsImage: (image: String) -> Unit
) {
    val isMine = message.isMine
    val isTyping = message.typing
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isInitialDate decides whether the timestamp shows a date or a time. The language code
        // comes from the view model's cached settings.
        if (showTime) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                TimeText(message.created, isInitialDate, viewModel.cacheSettings.languageCode)
            }
        }

        // The system type is compared with the text of the start and end string resources in the
        // current configuration, so it matches only when it carries exactly that text. A start
        // message uses AgentShowHide's default icon, and an end message passes agent_out.
        if (message.systemDialogMessageType == stringResource(id = R.string.start)) {
            AgentShowHide(message.message!!)
        } else if (message.systemDialogMessageType == stringResource(id = R.string.end)) {
            AgentShowHide(message.message!!, R.drawable.agent_out)
        } else if (isTyping || !message.message.isNullOrBlank()) {
            // The 80dp inset goes on the side opposite the bubble, so own messages stay right of
            // 80dp and other messages stay left of the last 80dp.
            val padding = if (isMine) {
                Modifier.padding(start = 80.dp)
            } else {
                Modifier.padding(end = 80.dp)
            }
            val toStart = if (isMine) {
                Modifier.align(Alignment.End)
            } else {
                Modifier.align(
                    Alignment.Start
                )
            }
            // Padding comes before clickable and background, so the inset area is neither painted
            // nor tappable. The alignment from toStart is applied last.
            Box(padding
                .wrapContentSize(Alignment.Center)
                .clickable {
                    // Only file messages react to a tap, and only the first attachment is
                    // downloaded. Other bubbles ignore taps.
                    if (message.isFile) {
                        viewModel.downloadFile(message.attachments.first())
                    }
                }
                .background(
                    ColorKindly.getKindlyColor(
                        if (isMine) ColorUserMessageBackground else ColorBotMessageBackground
                    ), RoundedCornerShape(18.dp)
                )
                .then(toStart),
                contentAlignment = Alignment.Center) {
                // A typing message shows the animation in place of text. Otherwise the bubble
                // holds the text, or the attachment icon for file messages.
                when {
                    isTyping -> {
                        TypingAnimation()
                    }

                    else -> {
                        message.message?.let { msg ->
                            TextMessage(
                                msg, isMine, isFile = message.isFile
                            )
                        }
                    }
                }
            }

            // Extra content is skipped while the message is a typing indicator.
            if (!isTyping) {
                manageTypeOfMessage(message, viewModel, onNavigateToDetailsImage)
            }
        }


    }
}

/**
 * Exactly one kind of extra content is drawn, checked in priority order. Buttons win over a
 * carousel, a carousel over a video, and a video over attachments, so a message with buttons never
 * shows its images.
 */
@Composable
fun manageTypeOfMessage(
    message: MessageChat,
    viewModel: ChatViewModel,
    onNavigateToDetailsImage: (image: String) -> Unit
) {


    if (message.buttons.isNotEmpty()) {
        message.buttons.forEach { button ->
            BotButton(button, message, viewModel = viewModel)
        }
    } else if (!message.imageCarousel.isNullOrEmpty()) {

        // The carousel height in dp is chosen by matching imageCarouselSize against the ImageSizes
        // values: BIG gives 218, SMALL gives 148, and MEDIUM or any unmatched value gives 178.
        val imageItem = when (message.imageCarouselSize) {
            ImageSizes.BIG.size -> 218
            ImageSizes.MEDIUM.size -> 178
            ImageSizes.SMALL.size -> 148
            else -> 178

        }
        HorizontalList(message.imageCarousel, imageItem, onNavigateToDetailsImage)

    } else if (!message.videoSource.isNullOrEmpty()) {
        Video(message, viewModel)

    } else if (message.attachments.isNotEmpty()) {
        message.attachments.forEach {
            // File messages skip their attachments here, because their bubble already shows the
            // attachment icon and downloads the first attachment on tap.
            if (!message.isFile) ImageAttachment(it, onNavigateToDetailsImage)
        }
    }
}

/**
 * Shows images as pager cards of a fixed height, with chevrons for moving one page at a time.
 * Tapping a card opens its image in the detail view.
 */
@Composable
fun HorizontalList(list: List<ImageItem>, imageSize: Int, onNavigateToDetailsImage: (image: String) -> Unit) {
    // The pager state is not keyed on the list, so the current page is kept when the list changes.
    val pagerState = rememberPagerState(initialPage = 0)

    val coroutineScope = rememberCoroutineScope()

    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    Box {
        // The end padding of half the screen width narrows each page. On a 400dp screen, 200dp is
        // left after the current card, so the next card shows beside it.
        HorizontalPager(
            count = list.size,
            modifier = Modifier
                .padding(top = 6.dp, bottom = 12.dp)
                .height(imageSize.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            state = pagerState,
            itemSpacing = 6.dp,
            contentPadding = PaddingValues(end = screenWidthDp / 2)
        ) { page ->
            val imageUrl = list[page].imageUrl ?: ""
            // Missing titles become empty text, so every card keeps a title row. Descriptions and
            // links are drawn only when present.
            val title = list[page].title ?: ""
            val description = list[page].description
            val context = LocalContext.current
            val linkUrl = list[page].linkUrl
            // Animated images need a decoder; ImageDecoder is only available from API 28
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    add(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()
                    )
                }
                .build()
            // Tapping anywhere on the card passes the image URL to the detail callback; a missing
            // URL is passed as an empty string.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onNavigateToDetailsImage(imageUrl) },
                shape = RoundedCornerShape(6.dp),
                backgroundColor = white,
                border = BorderStroke(1.dp, gray20),
                elevation = 1.dp
            ) {
                Column {
                    // weight(1f) gives the image whatever height the texts leave inside the fixed
                    // pager height, so longer captions shrink the image.
                    AsyncImage(
                        model = imageUrl,
                        imageLoader = imageLoader,
                        contentDescription = imageContentDescription,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        fontSize = 14.sp
                    )
                    description?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            fontSize = 12.sp
                        )
                    }
                    linkUrl?.let { link ->
                        Text(
                            text = link,
                            modifier = Modifier
                                .padding(8.dp)
                                .clickable {
                                    // The link opens with ACTION_VIEW, so any app that handles the
                                    // URI can show it.
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                                },
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // The forward chevron is hidden on the last page and the back chevron on the first. With
        // three images, page 0 shows only the forward chevron, page 2 only the back one, and a
        // single image shows neither.
        if (pagerState.currentPage < list.size - 1) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
            ) {
                ScrollButton(list.size, pagerState, coroutineScope, true)
            }
        }
        if (pagerState.currentPage > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .wrapContentSize()
            ) {
                ScrollButton(list.size, pagerState, coroutineScope, false)
            }
        }

    }
}

/**
 * Draws message text in the user or bot text colour. The text is converted from HTML, and the Text
 * is constrained to all four edges of its layout.
 */
@Composable
fun ConstraintLayoutContent(msg: String, isMine: Boolean) {
    ConstraintLayout {
        val (countdown, button) = createRefs()
        // Called with the default format, so the message is always parsed as HTML here. For
        // example, <b>Hi</b> &amp; bye becomes Hi & bye.
        val html = showHtml(msg)
        Text(
            text = html,
            color = ColorKindly.getKindlyColor(
                if (isMine) {
                    ColorUserMessageTextColor
                } else {
                    ColorBotMessageTextColor
                }
            ),
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .wrapContentWidth(),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.2.sp
        )

    }
}

/**
 * Only a format of html, in any case, returns the text unchanged. Any other value, including null
 * and the default text, is parsed with Html.fromHtml, and toString keeps the characters but drops
 * all styling spans.
 */
fun showHtml(text: String, msgFormat: String? = "text"): String {
    return when (msgFormat?.lowercase()) {
        "html" -> text
        else -> {
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
        }
    }
}

/**
 * Draws a bubble's content row, with its width kept between 20% and 75% of the screen. For a file
 * message only the attachment icon is drawn, and the text is not shown.
 */
@Composable
fun TextMessage(
    text: String,
    isMine: Boolean = false,
    isFile: Boolean = false
) {

    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // On a 360dp-wide screen the row is kept between 72dp and 270dp.
    val min = screenWidthDp.times(0.20f)
    val max = screenWidthDp.times(0.75f)
    Row(
        modifier = Modifier
            .padding(13.dp, 8.dp, 13.dp, 8.dp)
            .widthIn(min, max)
            .wrapContentHeight(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (isFile) {
            Icon(
                painter = painterResource(R.drawable.ic_attachment),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = Dimens.padding_2),
                tint = ColorKindly.getKindlyColor(
                    if (isMine) {
                        ColorUserMessageTextColor
                    } else {
                        ColorBotMessageTextColor
                    }
                )
            )
        } else {
            ConstraintLayoutContent(text, isMine)
        }
    }
}

/**
 * Draws one bot button and carries out its click by button type. It also owns a document picker
 * whose chosen files are passed to the view model with this button's id.
 */
@Composable
fun BotButton(
    button: ButtonChat,
    message: MessageChat,
    modifier: Modifier = Modifier,
    ctx: Context = LocalContext.current,
    viewModel: ChatViewModel
) {
    // The action is remembered per button. Setting it to FILE_PICKER is the only way the picker
    // gets launched.
    val action = remember { mutableStateOf(MessageActions.DEFAULT) }
    var imageUri by remember {
        mutableStateOf<List<Uri>?>(null)
    }
    // The picker returns every chosen URI. When more than five are chosen, a toast is shown and
    // the whole selection is dropped.
    val launcher =
        rememberLauncherForActivityResult(
            contract =
            ActivityResultContracts.OpenMultipleDocuments()
        ) { uri: List<Uri>? ->
            if (uri?.size!! > 5)
                Toast.makeText(ctx, R.string.no_more_then_5, Toast.LENGTH_LONG).show()
            else
                imageUri = uri
        }
    // Runs during composition: each chosen URI goes to the view model with the button id, or an
    // empty string when the id is null. Clearing imageUri afterwards causes one more recomposition
    // in which nothing is sent again.
    imageUri?.let { list ->
        list.forEach { uri ->
            viewModel.onReceivedUriFromGallery(uri, button.id ?: "")
        }
        imageUri = null
    }
    when (action.value) {
        MessageActions.FILE_PICKER -> {
            // Entering FILE_PICKER adds this effect, which launches the picker once. Resetting to
            // DEFAULT removes the effect from composition, so the next upload click adds it again
            // and the picker can open again.
            LaunchedEffect(Unit) {
                // Accepts PDF plus JPEG, GIF, PNG and WebP images.
                launcher.launch(
                    arrayOf(MIME_TYPE, "image/jpeg", "image/jpg", "image/gif", "image/png", "image/webp")
                )
                action.value = MessageActions.DEFAULT
            }
        }

        else -> {
            Log.d(LOG, action.toString())
        }
    }

    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 28.dp)
            .padding(end = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied both to the column and, extended here, to the button
        // itself.
        val fillMaxWidth = modifier
            .padding(vertical = 0.dp)
            .fillMaxWidth()
            .background(ColorKindly.getKindlyColor(ColorBackground))
        // Once the button is marked clicked, it is drawn disabled with the black80 content colour.
        val enabled = !button.clicked
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = ColorKindly.getKindlyColor(ColorButtonBackground),
            disabledContentColor = black80
        )
        val textColor = ColorKindly.getKindlyColor(ColorButtonText)
        KindlyButton(fillMaxWidth, null, button.label, {
            // Dialogue triggers, quick replies and abort-followups all go to buttonClick. A
            // takeover request calls handoverClick before buttonClick. Link, email and phone
            // buttons leave the app through intents, and an unknown type does nothing in this
            // block.
            when (button.buttonType) {
                "dialogue_trigger" -> {
                    viewModel.buttonClick(message, button)
                }

                "quick_reply" -> {
                    viewModel.buttonClick(message, button)
                }

                "abort_followup" -> {
                    viewModel.buttonClick(message, button)
                }

                "link" -> {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(button.value)))
                }

                "email" -> {
                    ctx.emailTo(button.value.toString())
                }

                "phone" -> {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    intent.data = Uri.parse("$prefixTel${button.value}")
                    ctx.startActivity(intent)
                }

                "upload_attachment" -> {
                    action.value = MessageActions.FILE_PICKER
                }

                "takeover_request" -> {
                    viewModel.handoverClick()
                    viewModel.buttonClick(message, button)
                }
            }
            // Runs after every branch, whatever the button type, including types that match no
            // branch.
            viewModel.buttonClicked(button)

        }, textColor, enabled, buttonColors)

    }
}

@Composable
fun TimeText(timeMessage: String?, isInitialDate: Boolean, langCode: String) {
    // A null time gives empty text, but the padded row is still drawn. Otherwise the date or time
    // is formatted for the given language code.
    val timestamp = timeMessage?.let {
        if (isInitialDate) convertToDate(it, langCode) else convertToTime(
            it,
            langCode
        )
    }.orEmpty()
    val kindlyColor = ColorKindly.getKindlyColor(ChatLogElements)
    Text(
        text = timestamp,
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        color = kindlyColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption
    )
}

/**
 * Chooses how to show a message's video. Valid, supported YouTube or Vimeo URLs get a web view
 * embed, and MP4 URLs get ExoPlayer. Other valid URLs draw nothing. Strings that fail isValidURL
 * get a grey placeholder that opens the string in the web view screen when tapped.
 */
@Composable
fun Video(message: MessageChat, viewModel: ChatViewModel) {
    val videoUrlStr = message.videoSource
    if (videoUrlStr != null) {
        if (Utils.isValidURL(videoUrlStr)) {
            // URL(...) throws MalformedURLException for text it cannot parse. It is reached only
            // after isValidURL has accepted the string.
            val url = URL(videoUrlStr)
            if (VideoUtils.isSupportedVideo(url)) {
                when (VideoUtils.checkVideoPlatform(url)) {
                    VideoPlatform.YOUTUBE, VideoPlatform.VIMEO -> {
                        ComposableWebView(message, viewModel)
                    }

                    VideoPlatform.MP4 -> {
                        VideoPlayerComposable(videoUrlStr)

                    }

                    else -> {}
                }
            }
        } else {
            // Matches videoModifier's size and shape but adds a tap handler, so the placeholder
            // fills the space a player would.
            val modifier = Modifier
                .size(300.dp, 169.dp)
                .background(Color.LightGray, RoundedCornerShape(12.dp))
                .clickable {
                    Navigation.displayWebView(videoUrlStr)
                }
            Box(
                modifier = modifier
            ) {
                Text(
                    text = "Video not supported",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Plays an MP4 URL with ExoPlayer inside a PlayerView embedded in Compose. Playback starts
 * automatically.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerComposable(videoUrl: String) {
    val context = LocalContext.current

    // One player is kept per instance of this composable. It lives until the DisposableEffect
    // below releases it.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    var viewAttachmentState by remember { mutableStateOf(false) }
    val modifier = if (viewAttachmentState) {
        videoModifier.fillMaxSize()
    } else {
        videoModifier.wrapContentSize()
    }
    Box(
        modifier = modifier
    ) {
        AndroidView(

            factory = {
                val playerView = PlayerView(it).apply {
                    // The player is created once per composition and released when it leaves.
                    // update sets the same media item again and re-prepares it on every recomposition.
                    player = exoPlayer.apply {
                        setMediaItem(MediaItem.fromUri(videoUrl))
                        prepare()
                        playWhenReady = true
                    }
                    // RESIZE_MODE_FILL stretches the video to the view's size and ignores its
                    // aspect ratio.
                    this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                }
                playerView
            },
            modifier = Modifier.fillMaxSize(),
            update = { playerView ->
                playerView.player?.apply {
                    setMediaItem(MediaItem.fromUri(videoUrl))
                    prepare()
                    playWhenReady = true
                }
            }

        )
    }
}

/**
 * Embeds a YouTube or Vimeo video by loading its oEmbed HTML into a WebView. The oEmbed data is
 * fetched through the view model when the message does not carry it yet.
 */
@Composable
fun ComposableWebView(messageChat: MessageChat, viewModel: ChatViewModel) {

    val videoUrlStr = messageChat.videoSource
    if (videoUrlStr != null) {
        if (Utils.isValidURL(videoUrlStr)) {
            URL(videoUrlStr)
            // Local state seeded from the message. Changing it recomposes this function, and the
            // AndroidView update then loads the HTML.
            var oEmbedResponse by remember { mutableStateOf(messageChat.oEmbedResponse) }
            if (!messageChat.getHasOEmbedResponse()) {
                // Keyed on the URL, so the lookup runs once per video URL while this is composed.
                LaunchedEffect(videoUrlStr) {
                    val job = viewModel.getEmbedVideoSource(videoUrlStr)
                    job.invokeOnCompletion { cause ->
                        if (cause == null) {
                            // Reads messageChat.oEmbedResponse again after the job ends, so a
                            // result is picked up only if it was stored on this message object. If
                            // it is still null, an empty OEmbedData is used. A failed or cancelled
                            // job (non-null cause) leaves the state as it was.
                            oEmbedResponse = messageChat.oEmbedResponse ?: OEmbedData()
                        }

                    }
                }
            }

            val context = LocalContext.current
            Box(modifier = videoModifier) {
                AndroidView(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.LightGray, shape = RoundedCornerShape(12.dp)),
                    factory = { ctx ->
                        WebView(ctx).apply {
                            // A transparent page background lets the grey rounded background of
                            // the AndroidView show until the embed draws.
                            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                            webChromeClient = WebChromeClient()
                            // Setting a WebViewClient makes the WebView load followed links itself
                            // instead of handing them to another app.
                            webViewClient = object : WebViewClient() {}
                            // JavaScript and DOM storage are enabled for the embedded player.
                            // Mixed content is never allowed, so http resources are blocked on
                            // https pages. Playback may start without a user gesture.
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                            settings.mediaPlaybackRequiresUserGesture = false
                        }
                    },
                    update = { webView ->
                        oEmbedResponse?.html?.let {
                            // Reloads the embed HTML on every update while HTML is present. The
                            // base URL comes from the message's providerUrl rather than from the
                            // state, and a null base URL makes the WebView use about:blank.
                            webView.loadDataWithBaseURL(
                                messageChat.oEmbedResponse?.providerUrl,
                                VideoUtils.getEmbedCode(it),
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws a round chevron that moves the pager one page forward or back. The page bounds are checked
 * again before scrolling.
 */
@ExperimentalPagerApi
@Composable
fun ScrollButton(listSize: Int, state: PagerState, scope: CoroutineScope, isRight: Boolean) {
    Surface(
        shape = CircleShape,
        elevation = 6.dp,
        modifier = Modifier
            .size(36.dp)
            .clickable {
                scope.launch {
                    if (isRight) {
                        // With listSize 3 and the current page at 2, 3 < 3 is false, so a forward
                        // tap on the last page does nothing.
                        if (state.currentPage + 1 < listSize) {
                            state.animateScrollToPage(state.currentPage + 1)
                        }
                    } else {
                        if (state.currentPage - 1 >= 0) {
                            state.animateScrollToPage(state.currentPage - 1)
                        }
                    }
                }
            }
    ) {
        Image(
            imageVector = ImageVector.vectorResource(
                if (isRight) R.drawable.ic_chevron_right else R.drawable.ic_chevron_left
            ),
            contentDescription = imageContentDescription,
            contentScale = ContentScale.Inside,
        )
    }
}

/**
 * Shows a URL in a full-screen dialog with a JavaScript-enabled WebView.
 */
@Composable
fun WebScreen(url: String) {
    // The URL is remembered from the first composition, so a later url argument does not reload
    // the page.
    val webViewUrl = remember { mutableStateOf(url) }
    // Back presses and outside taps go back from the web view destination, which closes this dialog.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Dialog(
        onDismissRequest = { backDispatcher?.onBackPressed() }
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Create a WebView to display the URL
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // No WebViewClient is set here, so followed links are offered to other
                        // apps instead of loading in this view.
                        loadUrl(webViewUrl.value)
                        settings.javaScriptEnabled = true
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
