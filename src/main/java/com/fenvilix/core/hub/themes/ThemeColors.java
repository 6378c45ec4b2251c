package com.fenvilix.core.hub.themes;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.hub.ColorIds;

/**
 * Recolours a card by theme: 6 after a successful transfer (the ready colours), 7 after a failed
 * or cancelled one (the error colours).
 */
public final class ThemeColors
{
    /** card, text and icon-font colours, by theme */
    private static final int[][] THEMES = new int[8][];

    static
    {
        THEMES[6] = new int[] { ColorIds.ready_card_color, ColorIds.ready_card_text_color, ColorIds.ready_card_icon_font_color };
        THEMES[7] = new int[] { ColorIds.error_card_color, ColorIds.error_card_text_color, ColorIds.error_card_icon_font_color };
    }

    public static void applyTheme(View card, int theme)
    {
        final Resources resources = card.getResources();
        final int[] colours = THEMES[theme];
        card.findViewById(ViewIds.ctx_card_frame).setBackgroundColor(resources.getColor(colours[0]));
        ((TextView) card.findViewById(ViewIds.ctx_card_title)).setTextColor(resources.getColor(colours[1]));
        ((TextView) card.findViewById(ViewIds.ctx_card_subtitle)).setTextColor(resources.getColor(colours[1]));
        ((TextView) card.findViewById(ViewIds.ctx_card_iconfont)).setTextColor(resources.getColor(colours[2]));
    }
}
