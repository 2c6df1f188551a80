/*
 * Steps a pager one page right or left per call; with listSize 3, right from page 2 or left from
 * page 0 does nothing.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import com.google.accompanist.pager.PagerState

private class ScrollButtonScroll(
    private val isRight: Boolean,
    private val listSize: Int,
    private val state: PagerState
) {
    suspend operator fun invoke() {
        if (isRight && listSize - 1 > state.currentPage) {
            state.scrollToPage(state.currentPage + 1)
        } else if (!isRight && state.currentPage > 0) {
            state.scrollToPage(state.currentPage - 1)
        }
    }
}
