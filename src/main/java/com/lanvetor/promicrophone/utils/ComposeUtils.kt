/*
 * Holds Compose drawing helpers and a network check. conditional applies modifiers only when a
 * flag is set. isInternetAvailable is built on getConnectionType, which maps the active network's
 * transport to a numeric code. drawColoredShadow paints a blurred colored shadow behind a
 * composable's bounds.
 */
package com.lanvetor.promicrophone.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * When condition is false the block never runs and the receiver comes back unchanged; when true,
 * the block builds on an empty Modifier and its result is chained after the receiver's existing
 * modifiers.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return when {
        condition -> then(Modifier.modifier())
        else -> this
    }
}

/**
 * Any nonzero code counts as available, so Wi-Fi, cellular or VPN all give true; this reports an
 * active network with one of those transports, not that a server is reachable.
 */
fun isInternetAvailable(context: Context): Boolean {
    val result = getConnectionType(context)
    if (result != 0) {
        return true
    }
    return false
}

/**
 * Returns 0 for none or unknown, 1 for cellular, 2 for Wi-Fi and 3 for VPN. The first matching
 * branch wins, so a network with both Wi-Fi and VPN transports gives 2. A null manager or null
 * capabilities (no active network) leaves 0.
 */
fun getConnectionType(context: Context): Int {
    var result = 0
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (cm != null) {
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    result = 2
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    result = 1
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    result = 3
                }
            }
        }
    }
    return result
}

fun Modifier.drawColoredShadow(
    color: Color,
    alpha: Float = 0.2f,
    borderRadius: Dp = 12.dp,
    shadowRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier {
    return drawBehind {
        // The shape itself is filled with a fully transparent copy of color, so only the shadow
        // layer is visible.
        val transparent = color.copy(alpha = 0f).toArgb()

        val shadowColor = color
            .copy(alpha = alpha)
            .toArgb()

        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = transparent

            // shadowRadius sets the blur, and the offsets shift the shadow in pixels after
            // conversion from Dp.
            frameworkPaint.setShadowLayer(
                shadowRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                shadowColor
            )

            // The rounded rectangle covers the whole draw area, so the shadow follows the
            // composable's size with borderRadius corners.
            canvas.drawRoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                radiusX = borderRadius.toPx(),
                radiusY = borderRadius.toPx(),
                paint = paint
            )
        }
    }
}
