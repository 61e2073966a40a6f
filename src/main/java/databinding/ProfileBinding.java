/*
 * Inflates activity_profile and finds the contact fields, the three password fields and the image
 * by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.cashoutapp.R;

/** The profile screen (activity_profile). */
public class ProfileBinding {
    public final View root;
    public final EditText etEmail, etPhone, oldPassword, newPassword, confirmPassword;
    public final ImageView image;

    /**
     * Only reachable through inflate.
     */
    private ProfileBinding(View root) {
        this.root = root;
        etEmail = root.findViewById(R.id.etEmail);
        etPhone = root.findViewById(R.id.etPhone);
        oldPassword = root.findViewById(R.id.oldPassword);
        newPassword = root.findViewById(R.id.newPassword);
        confirmPassword = root.findViewById(R.id.confirmPassword);
        image = root.findViewById(R.id.image);
    }

    /**
     * Not attached to a parent; the caller sets root as the content view.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return new ProfileBinding(inflater.inflate(R.layout.activity_profile, null, false));
    }
}
