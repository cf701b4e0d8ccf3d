package com.brivira.car3d3.englishGP;

import android.view.View;
import android.widget.EditText;

/**
 * Takes the edited name as playerName, then closes the personal info dialog.
 */
final class InfoModifyClickListener implements View.OnClickListener {
	InfoModifyClickListener() {
	}

	@Override
	public final void onClick(View view) {
		EditText nameEdit = (EditText) MainMenuRenderer.infoDialog.findViewById(R.id.my_name);
		MainMenuRenderer.playerName = nameEdit.getText().toString();
		MainMenuRenderer.infoDialog.dismiss();
		MainMenuRenderer.alertOpen = false;
	}
}
