package app.customModule.ui;

import g3.a_2;

public final class CustomModuleComposables {

    /**
     * Both entries are built once at class load and shared by every screen that uses them.
     */
    public static final a_2 addItemLambda = new a_2(AddItemContent.INSTANCE, -1516563087, false);


    public static final a_2 itemLambda = new a_2(ItemContent.INSTANCE, -1907733907, false);
}
