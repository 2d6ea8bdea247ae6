package app.settings4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.settings.AppSettings;
import compat.ColorResolver;
import ru.zennomex.driver.R;

/** Class of custom settings popup adapter. */
public class ThemePopupAdapter extends ArrayAdapter<String> {

    public final Context context;
    public final AppSettings themeProvider;

    /**
     * Constructor for custom settings pop up adapter.
     *
     * @param context context to build list item and get string array for adapter
     * @param themeProvider provides the position of the selected pop up item
     */
    public ThemePopupAdapter(Context context, AppSettings themeProvider) {
        // The theme string array supplies the items; getView reads the same array again by
        // position.
        super(
                context,
                R.layout.settings_list_item_setting_theme_popup,
                context
                        .getResources()
                        .getStringArray(R.array.settings_array_setting_subtitle_theme));
        this.context = context;
        this.themeProvider = themeProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        var view = ((TextView) super.getView(position, convertView, parent));
        view.setText(
                this.context
                        .getResources()
                        .getStringArray(R.array.settings_array_setting_subtitle_theme)[position]);
        // The row at the index returned by getThemeModePosition() is the one drawn as selected.
        if (position == this.themeProvider.getThemeModePosition()) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ColorResolver.DrawableLoader.getDrawable(
                            this.context,
                            R.drawable.settings_ic_settings_theme_popup_item),
                    null);
            view.setBackgroundColor(
                    ColorResolver.getColor(
                            this.context,
                            R.color.settings_theme_popup_selected));
        } else {
            // Both branches set the icon and the background, because a recycled convertView may
            // still carry the selected styling.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setBackgroundColor(
                    ColorResolver.getColor(
                            this.context,
                            R.color.settings_theme_popup_unselected));
        }
        return view;
    }
}
