package com.quarania.Afaan_Oromoo_German_Dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Test helper: starts screens and reads lists the way a user reaches and sees them. */
final class Screens {
	static Activity_Main main() {
		// setup() runs create, start and resume, so lists are filled as a user would see them.
		return Robolectric.buildActivity(Activity_Main.class).setup().get();
	}

	/** Taps a row of a list and starts the screen that the tap asked for. */
	static Activity tap(Activity from, int position) {
		ListView list = from.findViewById(R.id.lstList);
		shadowOf(list).performItemClick(position);
		// If the tap starts nothing, this passes null on and start throws.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start(Intent intent) {
		try {
			// The class comes from the intent's component, so an implicit intent fails here.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static int count(Activity screen) {
		return ((ListView) screen.findViewById(R.id.lstList)).getAdapter().getCount();
	}

	static View row(Activity screen, int position) {
		ListView list = screen.findViewById(R.id.lstList);
		// A null convertView builds a fresh row, even for positions that are off screen.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
