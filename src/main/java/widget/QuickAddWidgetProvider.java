/*
 * Home-screen widget provider that gives each placed widget five buttons, each opening
 * MainNavigationActivity with a different "widget_action" extra. On every update it reads the
 * action strings from resources and wraps one Intent per button in a PendingIntent. It attaches
 * these to a RemoteViews built from quick_add_widget and pushes that view to each widget id, so
 * every widget id receives the same view.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.zoho.expense.R;

public class QuickAddWidgetProvider extends AppWidgetProvider {

    /**
     * Set from the Context at the start of each onUpdate, and null until the first update.
     */
    public Resources resources;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        int appWidgetId;
        // Fetched once per update and reused for every widget id in the loop.
        resources = context.getResources();

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i = 0, N = appWidgetIds.length; i < N; i++) {
            appWidgetId = appWidgetIds[i];

            // Intents that open MainNavigationActivity (by its class name) with the chosen widget action
            Intent appIntent = new Intent().setClassName(context, "main.MainNavigationActivity");
            // Every intent targets the same activity and differs only in this extra.
            appIntent.putExtra("widget_action", resources.getString(R.string.static_app));

            Intent captureIntent = new Intent().setClassName(context, "main.MainNavigationActivity");
            captureIntent.putExtra("widget_action", resources.getString(R.string.static_capture));

            Intent expenseIntent = new Intent().setClassName(context, "main.MainNavigationActivity");
            expenseIntent.putExtra("widget_action", resources.getString(R.string.static_expense));

            Intent mileageIntent = new Intent().setClassName(context, "main.MainNavigationActivity");
            mileageIntent.putExtra("widget_action", resources.getString(R.string.static_mileage));

            Intent ziaIntent = new Intent().setClassName(context, "main.MainNavigationActivity");
            ziaIntent.putExtra("widget_action", "ziaFragment");

            /*
             * Get the PendingIntent for each widget action, each with its own
             * request code.
             */
            PendingIntent pendingCaptureIntent = PendingIntent.getActivity(context, 1, captureIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // The distinct request codes keep these PendingIntents apart: 1 to 4 for the buttons
            // and 0 for the app icon. Extras do not count when intents are matched. With one
            // shared code, FLAG_UPDATE_CURRENT would overwrite the extra, and every button would
            // open the same action.
            PendingIntent pendingExpenseIntent = PendingIntent.getActivity(context, 2, expenseIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // FLAG_IMMUTABLE stops the host from filling in or changing the intent when it fires.
            PendingIntent pendingMileageIntent = PendingIntent.getActivity(context, 3, mileageIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingZiaIntent = PendingIntent.getActivity(context, 4, ziaIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingAppIntent = PendingIntent.getActivity(context, 0, appIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // Get the layout for the App Widget and attach on-click handlers
            // to its buttons
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.quick_add_widget);
            views.setOnClickPendingIntent(R.id.app_icon, pendingAppIntent);
            views.setOnClickPendingIntent(R.id.capture_receipt, pendingCaptureIntent);
            views.setOnClickPendingIntent(R.id.add_expense, pendingExpenseIntent);
            views.setOnClickPendingIntent(R.id.record_gps, pendingMileageIntent);
            // Each button id is tied to the PendingIntent carrying its matching action.
            views.setOnClickPendingIntent(R.id.zia_widget, pendingZiaIntent);

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
