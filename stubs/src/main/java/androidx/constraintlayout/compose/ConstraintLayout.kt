// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served): a Box whose children are centred; links are accepted and not solved.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ConstrainedLayoutReference(val id: Any)

class ConstrainedLayoutReferences internal constructor() {
    private val refs = List(16) { ConstrainedLayoutReference(it) }
    operator fun component1() = refs[0]
    operator fun component2() = refs[1]
    operator fun component3() = refs[2]
    operator fun component4() = refs[3]
    operator fun component5() = refs[4]
}

class Anchor internal constructor() {
    fun linkTo(anchor: Anchor) {}
}

class ConstrainScope internal constructor() {
    val parent = this
    val top = Anchor()
    val bottom = Anchor()
    val start = Anchor()
    val end = Anchor()
}

class ConstraintLayoutScope internal constructor() {
    fun createRefs() = ConstrainedLayoutReferences()

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        ConstrainScope().constrainBlock()
        return this
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    // Children are stacked at the centre; the library instead places each child by its solved
    // constraints, which constrainAs here never records.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        scope.content()
    }
}
