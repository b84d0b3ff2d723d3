/*
 * Starts MainActivity and prints its view tree to standard output, one line per view, indented two
 * spaces per level, giving class name, resource entry name and TextView text. Nothing is asserted,
 * and the output is meant for reading.
 */
package com.quavafen.wallpaper;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the manifest's Application, then the launcher activity, then what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String id = "";
        try {
            // An example line: a view with id R.id.title prints as "TextView #title". Views with
            // View.NO_ID skip the lookup entirely.
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generatedId) {
            // 代码生成的 id 没有资源名
        }
        // The text is quoted, so an empty TextView still shows as "" and can be told apart from a
        // view that has no text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so each view's subtree is printed
            // directly under it.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
