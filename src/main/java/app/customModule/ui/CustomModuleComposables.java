/*
 * Builds two shared composable lambdas once, when the class loads: one wraps AddItemContent and
 * the other wraps ItemContent, each under its own fixed key.
 */
package app.customModule.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CustomModuleComposables {

    public static final ComposableLambda addItemLambda = ComposableLambdaKt.composableLambdaInstance(-1516563087, false, AddItemContent.INSTANCE);


    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-1907733907, false, ItemContent.INSTANCE);
}
