/*
 * Renders a profile screen of three tappable rows that each open an external web page.
 * ProfileScreen takes the platform URI handler from composition and passes Content one click
 * lambda per row. Content places the rows in a padded, rounded card below the top navigation, and
 * LinkItem draws each row as an icon followed by a label. Because the link actions are parameters,
 * the preview can reuse Content with empty lambdas, so nothing opens while previewing.
 */
package com.brinotix.stickermaker.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.TopNavigation
import com.brinotix.stickermaker.ui.theme.backgroundContainerHigh
import com.brinotix.stickermaker.ui.theme.bodyRegular
import com.brinotix.stickermaker.ui.theme.contentPrimary

@Composable
fun ProfileScreen() {
    // The handler is read here in composable scope because the click lambdas run later, outside
    // composition, where CompositionLocal values cannot be read.
    val uriHandler = LocalUriHandler.current
    BaseScreen {
        Content(
            onPrivacyPolicyClick = { uriHandler.openUri("https://app.example/contact/") },
            onTermsOfUseClick = { uriHandler.openUri("https://app.example/contact/") },
            onFaqClick = { uriHandler.openUri("https://app.example/contact/") }
        )
    }
}

@Composable
private fun Content(
    onPrivacyPolicyClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onFaqClick: () -> Unit
) {
    // Status-bar insets padding keeps the navigation from drawing under the system status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        TopNavigation()
        Spacer(modifier = Modifier.width(8.dp))
        // Modifier order matters here: the outer horizontal padding sets the card margins, the
        // background paints inside them, and the final 16.dp padding insets the rows within the
        // painted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    color = backgroundContainerHigh,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            LinkItem(R.drawable.ic_privacy_policy, "Privacy Policy", onPrivacyPolicyClick)
            LinkItem(R.drawable.ic_terms_of_use, "Terms of Use", onTermsOfUseClick)
            LinkItem(R.drawable.ic_faq, "FAQ", onFaqClick)
        }
    }
}

@Composable
private fun LinkItem(
    imageRes: Int,
    text: String,
    onClick: () -> Unit
) {
    // Clickable comes after the vertical padding, so the 2.dp margin is outside the tap target.
    Row(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services read only the row's label.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.width(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            color = contentPrimary,
            style = bodyRegular
        )
    }
}

@Preview
@Composable
fun ProfileScreenPreview() {
    // BaseScreen wraps Content as in ProfileScreen, so the preview shows the same surrounding
    // layout.
    BaseScreen {
        Content(
            onPrivacyPolicyClick = { },
            onTermsOfUseClick = { },
            onFaqClick = { }
        )
    }
}
