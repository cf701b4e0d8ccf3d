/*
 * Save button of the personal info dialog. The name is kept in the static playerName and passed to
 * the GameCenter instance for GameConfig.channelId, then the dialog closes and alertOpen is
 * cleared.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;
import android.widget.EditText;

import com.brivira.car3d3view.GameConfig;
import com.jallatro.scores.GameCenter;

/**
 * Takes the edited name as playerName and sends it to the game centre, then closes the personal
 * info dialog.
 */
final class InfoModifyClickListener implements View.OnClickListener {
	InfoModifyClickListener() {
	}

	@Override
	public final void onClick(View view) {
		// Takes the text as typed; an empty field gives an empty name.
		EditText nameEdit = (EditText) MainMenuRenderer.infoDialog.findViewById(R.id.my_name);
		MainMenuRenderer.playerName = nameEdit.getText().toString();
		GameCenter.getInstance(view.getContext(), GameConfig.channelId).setPlayerName(MainMenuRenderer.playerName);
		MainMenuRenderer.infoDialog.dismiss();
		MainMenuRenderer.alertOpen = false;
	}
}
