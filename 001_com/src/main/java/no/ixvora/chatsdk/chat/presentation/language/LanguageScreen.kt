/*
 * Shows a full-screen column of language buttons built from LanguageViewModel's state, with a
 * "powered by" footer. LanguageScreen gets the view model from the isolated Koin context, collects
 * its state flow, and passes either null (DefaultState) or the loaded list to LanguageState.
 * Pressing a button calls setLanguage with that entry's code and then invokes onNavigate.
 */
package no.ixvora.chatsdk.chat.presentation.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.isolatedKoin
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.entites.SettingLanguage
import no.ixvora.chatsdk.chat.presentation.chat.components.KindlyButton
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

/**
 * A null list, or entries whose name is null, produce no buttons, so only the empty background
 * column is drawn.
 */
@Composable
fun LanguageState(list: List<SettingLanguage>? = null, onNavigate: () -> Unit, viewModel: LanguageViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().background(ColorKindly.getKindlyColor(ItemColor.ColorBackground)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = CenterHorizontally
    ) {
        // All buttons share one modifier, and the padding comes after the size, so it shrinks the
        // content inside the 260 by 50 dp slot instead of enlarging the button.
        val buttonWidth = 260.dp
        val buttonHeight = 50.dp
        val paddingButton = 2.dp
        val modifierButton = Modifier
            .width(buttonWidth)
            .height(buttonHeight)
            .padding(paddingButton)
        list?.forEach { language ->
            language.name?.let {
                KindlyButton(
                    modifier = modifierButton,
                    text = it,
                    onClick = {
                        viewModel.setLanguage(language.code)
                        onNavigate.invoke()
                    },
                    textColor = ColorKindly.getKindlyColor(ItemColor.TextColorSettingButton),
                )
            }
        }
    }
    // BrandView sits outside the column rather than inside it, so where it lands depends on the
    // caller's layout. Its own fillMaxSize column with bottom arrangement keeps the footer 46 dp
    // above the bottom.
    BrandView()
}

/**
 * The footer shows the powered_by string beside the ic_kindly image. The null contentDescription
 * marks the image as decorative for accessibility services.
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
                text = stringResource(id = R.string.powered_by),
                color = Color.Gray,
                fontSize = 16.sp,
                modifier = Modifier.padding(bottom = 5.dp, end = 4.dp),
            )
            Image(
                painter = painterResource(R.drawable.ic_kindly),
                contentDescription = null,
                contentScale = ContentScale.Inside,
                modifier = Modifier.wrapContentHeight()
            )
        }
    }
}


@Composable
fun LanguageScreen(onNavigate: () -> Unit) {
    // The view model is fetched from the isolated Koin container on every recomposition and is not
    // remembered.
    val viewModel: LanguageViewModel = MyIsolatedKoinContext.isolatedKoin().get<LanguageViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    // The explicit cast is needed because state is a delegated property, and Kotlin cannot
    // smart-cast delegated properties.
    when (state) {
        is LanguageUIState.DefaultState -> LanguageState(null, onNavigate, viewModel)
        is LanguageUIState.LanguagesCompleted -> LanguageState((state as LanguageUIState.LanguagesCompleted).list, onNavigate, viewModel)
    }
}
