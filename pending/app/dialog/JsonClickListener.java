/*
 * A dialog button listener that reads one value from the JSON object given at construction and
 * passes it to IconHelper.applyValue. Index 0 reads key "r" and every other index reads key "g".
 */
package app.dialog;

import android.content.DialogInterface;

import org.json.JSONObject;

import helpers.IconHelper;

public final class JsonClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final JSONObject payload;

    public JsonClickListener(JSONObject json, int n) {
        this.payload = json;
        this.index = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The branch depends only on the index fixed at construction. The which argument from the
        // dialog is ignored.
        switch (this.index) {
            case 0:
                IconHelper.applyValue(IconHelper.getJsonValue(this.payload, "r"));
                return;
            default:
                IconHelper.applyValue(IconHelper.getJsonValue(this.payload, "g"));
                return;
        }
    }
}
