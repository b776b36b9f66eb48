/*
 * Holds preset composable lambdas for PremiumButton and FunctionButton variants as vals of one
 * object, so each lambda is created once and every read returns the same instance. The
 * FunctionButton entries differ only in the isActive flag, the icon and one colour override, and
 * several are exact duplicates, such as lambda2, lambda5 and lambda9.
 */
package com.lanvetor.promicrophone.presentation

import androidx.compose.runtime.Composable
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.utils.Colors
import com.lanvetor.promicrophone.utils.ui.FunctionButton
import com.lanvetor.promicrophone.utils.ui.PremiumButton

// Shared composable content used by the main screen's buttons.
object ComposableSingletonsMainActivityKt {
  /**
   * Calls PremiumButton with no arguments, unlike every other entry.
   */
  internal val lambda1: @Composable () -> Unit = {
    PremiumButton()
  }
  internal val lambda2: @Composable () -> Unit = {
    FunctionButton(isActive = true, icon = R.drawable.ic_auto_tune)
  }
  /**
   * This is the only entry that overrides color, with Colors.Red; the rest keep FunctionButton's
   * default.
   */
  internal val lambda3: @Composable () -> Unit = {
    FunctionButton(isActive = true, icon = R.drawable.ic_auto_tune, color = Colors.Red)
  }
  internal val lambda4: @Composable () -> Unit = {
    FunctionButton(isActive = true, icon = R.drawable.ic_eq)
  }
  internal val lambda5: @Composable () -> Unit = {
    FunctionButton(isActive = true, icon = R.drawable.ic_auto_tune)
  }
  internal val lambda6: @Composable () -> Unit = {
    FunctionButton(isActive = false, icon = R.drawable.ic_eq)
  }
  internal val lambda7: @Composable () -> Unit = {
    FunctionButton(isActive = false, icon = R.drawable.ic_auto_tune)
  }
  internal val lambda8: @Composable () -> Unit = {
    FunctionButton(isActive = true, icon = R.drawable.ic_eq)
  }
  internal val lambda9: @Composable () -> Unit = {
    FunctionButton(isActive = true, icon = R.drawable.ic_auto_tune)
  }
  internal val lambda10: @Composable () -> Unit = {
    FunctionButton(isActive = false, icon = R.drawable.ic_eq)
  }
  internal val lambda11: @Composable () -> Unit = {
    FunctionButton(isActive = false, icon = R.drawable.ic_auto_tune)
  }
}
