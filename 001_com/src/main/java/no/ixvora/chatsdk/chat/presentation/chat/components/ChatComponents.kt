/*
 * Defines the chat screen's row model and its small Compose building blocks. toMessageListType
 * turns a message list into Message rows. It marks only index 0 as carrying the date and asks
 * MessageTimeHelper, given the whole list and the index, whether each row shows its time. The
 * composables share no state with each other, and each takes its colors from ColorKindly by
 * ItemColor key. Input alone keeps local state, the draft text, until the user sends it.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import no.ixvora.chatsdk.chat.common.time.MessageTimeHelper
import no.ixvora.chatsdk.chat.domain.MessageChat
import no.ixvora.chatsdk.chat.presentation.configurations.ItemLanguage
import no.ixvora.chatsdk.chat.presentation.configurations.LanguageConfigs
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

/**
 * One row of the conversation list: a date separator, a message, or the agent's picture.
 */
sealed class MessageListType {
    /**
     * text is nullable while DateSeparator takes a non-null String, so a null has to be replaced
     * before the row can be drawn with it.
     */
    data class Separator(val text: String?) : MessageListType()
    /**
     * Both flags are fixed when the row is built. For three messages, only the row at index 0 has
     * isInitialDate true, and isTimestamp is whatever MessageTimeHelper returned for that row's
     * index.
     */
    data class Message(
        val message: MessageChat,
        val isInitialDate: Boolean,
        val isTimestamp: Boolean
    ) : MessageListType()

    /**
     * A null picture reaches AgentPicture, and from there AsyncImage, as a null model.
     */
    data class Agent(val picture: String?) : MessageListType()
}

/**
 * Rows for the conversation list; the first message carries the date, and a message shows its
 * time where MessageTimeHelper says so.
 */
fun List<MessageChat>.toMessageListType(): List<MessageListType> = mapIndexed { index, message ->
    MessageListType.Message(
        message = message,
        isInitialDate = index == 0,
        isTimestamp = MessageTimeHelper.isNeedToShowTime(this, index)
    )
}

/**
 * What a bot button asks the conversation to do next.
 */
enum class MessageActions {
    DEFAULT,
    FILE_PICKER
}

/**
 * Fills the space its parent gives it with the background color and centers a spinner tinted with
 * the button background color.
 */
@Composable
fun LoadingComponent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorKindly.getKindlyColor(ItemColor.ColorBackground)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorKindly.getKindlyColor(ItemColor.ColorButtonBackground))
    }
}

/**
 * Draws the same full-size centered spinner as LoadingComponent, but the two share no code, so a
 * change to one's look has to be repeated in the other.
 */
@Composable
fun FileUploader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorKindly.getKindlyColor(ItemColor.ColorBackground)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorKindly.getKindlyColor(ItemColor.ColorButtonBackground))
    }
}

/**
 * Shows a fixed ellipsis character with no animated state, so it looks the same on every
 * recomposition; the 13 by 8 dp padding sets how much room it takes.
 */
@Composable
fun TypingAnimation() {
    Text(
        text = "…",
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 8.dp),
        color = ColorKindly.getKindlyColor(ItemColor.ColorBotMessageTextColor),
        fontSize = 20.sp
    )
}

/**
 * padding comes before fillMaxWidth, so the 10 dp inset surrounds the full-width text area and the
 * centered text is centered within the remaining width.
 */
@Composable
fun DateSeparator(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        color = ColorKindly.getKindlyColor(ItemColor.ChatLogElements),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * size and clip come after padding, so the 32 dp circle sits inside 4 dp of vertical spacing; a
 * null url is passed to AsyncImage unchanged as its model.
 */
@Composable
fun AgentPicture(url: String?) {
    AsyncImage(
        model = url,
        contentDescription = "agent",
        modifier = Modifier
            .padding(vertical = 4.dp)
            .size(32.dp)
            .clip(CircleShape)
    )
}

@Composable
fun Input(onSendMessage: (String) -> Unit) {
    // remember keeps the draft across recompositions, but the draft starts empty again whenever
    // Input leaves and re-enters composition.
    var text by remember { mutableStateOf("") }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorKindly.getKindlyColor(ItemColor.ColorInputBackground)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the width left over after the send button. The
        // placeholder falls back to an empty string when LanguageConfigs returns null for
        // Placeholder.
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .weight(1f)
                .testTag("chat_input"),
            placeholder = { Text(LanguageConfigs.getLanguage(ItemLanguage.Placeholder) ?: "") },
            colors = TextFieldDefaults.textFieldColors(
                textColor = ColorKindly.getKindlyColor(ItemColor.ColorInputText),
                backgroundColor = ColorKindly.getKindlyColor(ItemColor.ColorInputBackground)
            )
        )
        // The callback runs before the field is cleared, so it receives the typed text; swapping
        // the two lines would always send an empty string. The click sends whatever text is
        // present, including an empty one.
        IconButton(
            onClick = {
                onSendMessage(text)
                text = ""
            },
            modifier = Modifier.testTag("chat_send")
        ) {
            // Tinted with the same button background color as the loading spinners, so both follow
            // one theme key.
            Icon(
                imageVector = Icons.Filled.Send,
                contentDescription = "Send",
                tint = ColorKindly.getKindlyColor(ItemColor.ColorButtonBackground)
            )
        }
    }
}
