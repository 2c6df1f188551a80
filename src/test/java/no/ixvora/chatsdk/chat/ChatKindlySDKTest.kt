/*
 * Runs the chat SDK end to end under Robolectric against a local ChatBotServer stub. setUp fills
 * the stub with languages, greetings, dialogues and service texts, starts it, and hands its ports
 * to the SDK through system properties. Most tests start the SDK, open ChatSDKActivity from a
 * throwaway host activity, then read and tap the Compose UI through semantics nodes and check the
 * stub's recorded chats. Recomposition runs on a test-owned frame clock, so idle() must pump the
 * looper, snapshot notifications and a frame together, and waitFor repeats idle() until a
 * condition holds or ten seconds pass. tearDown restores the recomposer factory, destroys the
 * activity, cancels the scope, closes the isolated Koin container and stops the stub.
 */
package no.ixvora.chatsdk.chat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import kotlinx.coroutines.CompletableDeferred
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.presentation.ChatSDKActivity
import no.ixvora.chatsdk.chat.presentation.chat.ChatViewModel
import no.ixvora.chatsdk.chat.presentation.language.LanguageViewModel
import no.ixvora.chatsdk.chat.sdk.data.api.AuthGenerator
import no.ixvora.chatsdk.chat.sdk.data.core.Session
import no.ixvora.chatsdk.chat.sdk.domain.KindlyConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.chatbot.ChatBotServer
import java.io.File
import java.util.Base64
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatKindlySDKTest {

    /**
     * The Robolectric application serves as the SDK's Application and as the context for strings,
     * preferences and the cache directory.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A fresh stub is built and started in every setUp and stopped in tearDown.
     */
    private lateinit var server: ChatBotServer
    /**
     * Stays null until a test opens ChatSDKActivity; tearDown and waitFor's failure message check
     * for null, while windows() and several tests require it set.
     */
    private var controller: ActivityController<ChatSDKActivity>? = null

    // Compose's own UI dispatcher stays bound to the first test's Choreographer, so each test runs its windows'
    // recomposition on a frame clock driven by idle().
    private val frameClock = BroadcastFrameClock()
    /**
     * The Job lets tearDown cancel every recomposer loop launched here; with frameClock in the
     * context, those loops only advance when idle() calls sendFrame.
     */
    private val composeScope = CoroutineScope(Dispatchers.Main + frameClock + Job())

    @OptIn(InternalComposeUiApi::class)
    @Before
    fun setUp() {
        // Every window created while a test runs gets a recomposer on composeScope's context, and
        // its recompose loop is launched in that same scope.
        WindowRecomposerPolicy.setFactory {
            Recomposer(composeScope.coroutineContext).also { composeScope.launch { it.runRecomposeAndApplyChanges() } }
        }
        // The ports actually used are read back through restPort() and realtimePort() after
        // start().
        server = ChatBotServer(0, 0).apply {
            languages["en"] = "English"
            languages["nb"] = "Norsk"
            greetings["en"] = "Hello, how can I help?"
            greetings["nb"] = "Hei, hva kan jeg hjelpe med?"
            fallbacks["en"] = "Sorry, I did not get that."
            // The tests send "When are you open?" and expect this reply, and
            // triggerDialog("hours") must show the same text.
            dialogues["hours"] = ChatBotServer.Dialogue("hours").trigger("open").reply("en", "We are open 9 to 17.")
            // The reply's button triggers the "hours" dialogue, which clickedButtonRunsItsDialogue
            // taps.
            dialogues["menu"] = ChatBotServer.Dialogue("menu").trigger("menu").reply("en", "What do you need?")
                .button("dialogue_trigger", "Opening hours", "hours")
            // The chat-settings test looks for these service labels on screen and in the delete
            // toast.
            texts["download_button"] = mapOf("en" to "Download chat log", "nb" to "Last ned chatlogg")
            texts["chat_deleted_text"] = mapOf("en" to "Your chat log is deleted.", "nb" to "Chatloggen er slettet.")
            start()
        }
        System.setProperty(ChatServiceSettings.KEY_SERVER_PORT, server.restPort().toString())
        System.setProperty(ChatServiceSettings.KEY_PUSHER_PORT, server.realtimePort().toString())
    }

    @OptIn(InternalComposeUiApi::class)
    @After
    fun tearDown() {
        // Puts back the lifecycle-aware factory replaced in setUp.
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        // Safe calls cover tests that never opened the chat, since each test runs on a new
        // instance with controller still null.
        controller?.pause()?.stop()?.destroy()
        composeScope.cancel()
        // Koin keeps single instances in the module objects, which every start() loads again.
        MyIsolatedKoinContext.koin.close()
        // Stopped last, after the activity and the Koin container are gone.
        server.stop()
    }

    @Test
    fun theAppsStartBuildsTheIsolatedContainerDisconnected() {
        // MainApplication.onCreate (the manifest's application) has started the SDK: no start() here
        val session = MyIsolatedKoinContext.koin.get<Session>()
        // All three checks read the Session from the isolated container, not from a start() made
        // by this test.
        assertTrue(session.isSDKInitialized)
        assertEquals(KindlyConnectionState.DISCONNECTED, session.connectionState.value)
        assertEquals(app, session.application)
    }

    @Test
    fun launchChatOpensTheChatAndShowsTheGreeting() {
        // with the key the app's start gave (R.string.chat_bot_key, or chat_bot_key_us in en-US)
        val us = Locale.getDefault().language == "en" && Locale.getDefault().country == "US"
        // The stub must hold the same key the app's start chose, otherwise it would not accept the
        // chat.
        server.botKey = app.getString(if (us) com.telvanex.xplorao2o.R.string.chat_bot_key_us else com.telvanex.xplorao2o.R.string.chat_bot_key)
        // started = true keeps the app's own start instead of restarting with the stub's default
        // key.
        openChat(started = true)

        assertEquals(KindlyConnectionState.CONNECTED, MyIsolatedKoinContext.koin.get<Session>().connectionState.value)
        // Exactly one chat must exist on the stub after connecting.
        assertEquals(1, server.chats.size)
    }

    @Test
    fun jwtLoginGoesThroughTheHostCallback() {
        var askedFor: String? = null
        // The callback receives the chat id and returns the JWT as a deferred; the id is recorded
        // to compare with the stub's chat.
        ChatKindlySDK.start(app, server.botKey, "en") { chatId ->
            askedFor = chatId
            CompletableDeferred("jwt-of-user")
        }
        openChat(started = true)

        val chat = server.chats.values.single()
        waitFor("JWT sent") { chat.jwt != null }
        assertEquals("jwt-of-user", chat.jwt)
        // The auth state is read from the "no.ixvora.sdk" preferences under "userAuth"; mode 0 is
        // Context.MODE_PRIVATE.
        waitFor("auth state") {
            app.getSharedPreferences("no.ixvora.sdk", 0).getString("userAuth", "") == "AUTHENTICATED"
        }
        assertEquals(chat.chatId, askedFor)
    }

    @Test
    fun sentMessageGetsTheBotsReply() {
        openChat()

        typeAndSend("When are you open?")

        waitForText("We are open 9 to 17.")
        val chat = server.chats.values.single()
        // The user's message must appear on the stub with from_bot false.
        assertTrue(chat.messages.any { !it["from_bot"].asBoolean && it["message"].asString == "When are you open?" })
    }

    @Test
    fun botRepliesStillShowAfterAFailedSend() {
        openChat()
        val chat = server.chats.values.single()
        val token = chat.token
        // The swapped token makes the stub reject the send; the real token is put back before
        // triggerDialog so the bot's reply can arrive.
        chat.token = "expired"
        typeAndSend("When are you open?")
        waitFor("server error toast") { ShadowToast.getTextOfLatestToast() == "Server error. Please try again later." }
        chat.token = token

        ChatKindlySDK.triggerDialog("hours")

        waitForText("We are open 9 to 17.")
    }

    @Test
    fun clickedButtonRunsItsDialogue() {
        openChat()
        typeAndSend("menu")
        waitForText("Opening hours")

        // The button has no test tag, so it is found by its label and clicked through its nearest
        // clickable ancestor.
        click("Opening hours")

        waitForText("We are open 9 to 17.")
    }

    @Test
    fun triggerDialogShowsTheDialogue() {
        openChat()

        ChatKindlySDK.triggerDialog("hours")

        waitForText("We are open 9 to 17.")
    }

    @Test
    fun attachedFileIsUploaded() {
        openChat()
        // The content URI comes from the app's FileProvider under the authority packageName +
        // ".fileprovider".
        val file = File(app.cacheDir, "note.txt").apply { writeText("a note for the bot") }

        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)

        // Calls the view model directly, skipping the gallery picker; "exchange-1" is passed as
        // given.
        MyIsolatedKoinContext.koin.get<ChatViewModel>().onReceivedUriFromGallery(uri, "exchange-1")

        val chat = server.chats.values.single()
        // The stub marks an attachment UPLOADED once its bytes arrive; server.uploads keeps those
        // bytes keyed by attachment id.
        waitFor("upload completed") { chat.attachments.values.any { it["status"].asString == "UPLOADED" } }
        val attachment = chat.attachments.values.single()
        assertTrue(String(server.uploads[attachment["id"].asString]!!).contains("a note for the bot"))
        // The last message's attachments list must hold just that attachment's URL.
        assertEquals(listOf(attachment["url"].asString), chat.messages.last()["attachments"].asJsonArray.map { it.asString })
    }

    @Test
    fun changedLanguageReconnectsInIt() {
        openChat()

        MyIsolatedKoinContext.koin.get<LanguageViewModel>().setLanguage("nb")

        waitForText("Hei, hva kan jeg hjelpe med?")
        // The stub's chat must now carry the new language code.
        assertEquals("nb", server.chats.values.single().languageCode)
    }

    @Test
    fun chatLogIsExportedThenDeletedFromTheSettingsPage() {
        openChat()
        typeAndSend("When are you open?")
        waitForText("We are open 9 to 17.")

        // the top bar's menu → "Chat settings" → the download page, with the service's texts
        val menu = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .filter { it.boundsInRoot.top < 100f }.maxByOrNull { it.boundsInRoot.left }!!
        // The menu icon is taken as the rightmost clickable node without text within 100 px of the
        // top, and its click action is invoked directly.
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        click("Chat settings")
        click("Download chat log")
        waitForText("Download chat log (HTML)")
        click("Download chat log (JSON)")
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
        // take it on the next line.
        waitFor("export shared") { shadowOf(controller!!.get()).peekNextStartedActivity() != null }
        val chooser = shadowOf(controller!!.get()).nextStartedActivity
        // The chooser wraps the shared intent in EXTRA_INTENT, and the exported JSON travels in
        // that intent's EXTRA_TEXT.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("We are open 9 to 17."))

        // back on the settings page: a delete the service refuses shows its error and keeps the page
        controller!!.get().onBackPressedDispatcher.onBackPressed()
        // The same token swap as in botRepliesStillShowAfterAFailedSend makes the delete fail with
        // an "unknown token" error.
        val chat = server.chats.values.single()
        val token = chat.token
        chat.token = "expired"
        click("Delete chat log")
        waitFor("server error toast") { ShadowToast.getTextOfLatestToast()?.contains("unknown token") == true }
        chat.token = token
        // the page draws again after the error (each drawing takes a new view model) before the next tap
        repeat(5) { idle() }
        // deleting the log shows the service's words for it
        click("Delete chat log")
        // The toast shows the stub's chat_deleted_text for English.
        waitFor("delete toast") { ShadowToast.getTextOfLatestToast() == "Your chat log is deleted." }
        assertTrue(server.chats.values.single().messages.none { it["message"].asString == "When are you open?" })
    }

    @Test
    fun endChatClosesTheChatAndStartsOver() {
        openChat()
        val chat = server.chats.values.single()
        val firstToken = chat.token

        ChatKindlySDK.endChat()

        // Checked right away, without waiting, so endChat must finish the activity synchronously.
        assertTrue(controller!!.get().isFinishing)
        // The stub's existing chat object gets a new token once the SDK connects again.
        waitFor("new connection") { chat.token != firstToken }
    }

    @Test
    fun unknownBotKeyShowsTheConnectionError() {
        ChatKindlySDK.start(app, "not-this-bot", "en")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatKindlySDK.launchChat(host)
        // Robolectric does not start launched activities, so the activity is built from the intent
        // the host recorded.
        controller = Robolectric.buildActivity(ChatSDKActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Connection error. Please try again." }
        // An unknown key must not create any chat on the stub.
        assertTrue(server.chats.isEmpty())
    }

    @Test
    fun jwtCountsAsAboutToExpireWithinThirtySecondsOrWithoutExpiry() {
        ChatKindlySDK.start(app, server.botKey, "en")
        val auth = MyIsolatedKoinContext.koin.get<AuthGenerator>()
        val now = System.currentTimeMillis() / 1000

        // Expiry 10 s ahead falls within the 30 s window, giving true; 3600 s ahead gives false;
        // no exp claim gives true; a string that is not a JWT gives null.
        assertEquals(true, auth.isAboutToExpire(jwt("{\"exp\":${now + 10}}")))
        assertEquals(false, auth.isAboutToExpire(jwt("{\"exp\":${now + 3600}}")))
        assertEquals(true, auth.isAboutToExpire(jwt("{\"sub\":\"user\"}")))
        assertEquals(null, auth.isAboutToExpire("not a token"))
    }

    // ------------------------------------------------------------------ helpers

    private fun jwt(payload: String): String {
        // Each segment is URL-safe Base64 without padding; the third segment is a fixed string.
        val encode = { part: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(part.toByteArray()) }
        return encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(payload) + ".c2lnbmF0dXJl"
    }

    private fun openChat(started: Boolean = false) {
        if (!started) ChatKindlySDK.start(app, server.botKey, "en")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatKindlySDK.launchChat(host)
        // nextStartedActivity takes the launch intent off the host's queue.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChatSDKActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(ChatSDKActivity::class.java, intent).setup()
        // The greeting is the sign that the chat connected and rendered.
        waitForText("Hello, how can I help?")
    }

    /**
     * Gathers the unmerged semantics trees of every compose root that belongs to the chat
     * activity.
     */
    private fun nodes(): List<SemanticsNode> = windows().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Depth-first, listing each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The compose roots of the activity's window and of the popups open over it. */
    private fun windows(): List<ViewRootForTest> {
        // Reflection reads WindowManagerGlobal's mViews list, which holds the roots of popup
        // windows as well as the activity's window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The search stops at the first ViewRootForTest on each branch and does not look inside
        // it.
        fun find(v: android.view.View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Context wrappers are unwrapped until an Activity or a plain context is reached, so
        // popups whose context wraps the activity still match.
        fun activity(c: Context): Context = if (c is ContextWrapper && c !is Activity) activity(c.baseContext) else c
        // Roots of other activities, such as the host, are dropped.
        return views.filterIsInstance<android.view.View>().flatMap { find(it) }.filter { activity(it.view.context) === controller!!.get() }
    }

    /**
     * Collects every text entry of every node; nodes without text add nothing.
     */
    private fun texts(): List<String> =
        nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /**
     * Matches substrings, so a longer label also satisfies the wait.
     */
    private fun waitForText(text: String) = waitFor("text '$text'") { texts().any { it.contains(text) } }

    /**
     * Unlike waitForText, the node must match the whole text exactly; the loop climbs to the
     * nearest clickable ancestor and fails with a null-pointer error if none exists.
     */
    private fun click(text: String) {
        waitForText(text)
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun typeAndSend(text: String) {
        // SetText replaces the field's content, and idle() lets the new text reach state before
        // send is pressed.
        tagged("chat_input").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
        tagged("chat_send").config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tagged(tag: String): SemanticsNode {
        // Waits until the tag exists, then searches again, because the tree may have been rebuilt
        // in between.
        waitFor("node '$tag'") { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        return nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    private fun idle() {
        // First advances the simulated clock 20 ms for delayed main-looper tasks, then applies
        // snapshot writes, sends a frame so recomposers run, and runs whatever that frame posted.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        Snapshot.sendApplyNotifications()
        frameClock.sendFrame(System.nanoTime())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is ten seconds of real time, and the 20 ms sleeps give the stub's network
        // threads time to respond between rounds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // The failure message lists the texts currently on screen, or "nothing" if no chat
        // activity was opened.
        throw AssertionError("timed out waiting for $what; screen shows ${if (controller != null) texts() else "nothing"}")
    }
}
