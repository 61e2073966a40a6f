/*
 * Shows a server-supplied notice in MainActivity's notice dialog. When the banner list request
 * succeeds, only the first item is used: its title and message fill the dialog, and the item's
 * fields pick what appears with them. A remote image is loaded if the item has one; otherwise a
 * warning or success animation plays, chosen by the item's type. The action button gets a
 * ButtonClickHandler bound to this callback and the item. A failed request is ignored, so no
 * dialog appears.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.ui.activity.MainActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import api.ApiConfig;

public final class BannerCallback implements Callback<List<BannerItem>> {
    public final MainActivity mainActivity;
    public final Activity activity;

    public BannerCallback(MainActivity mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<BannerItem>> call, Response<List<BannerItem>> response) {
        // An unsuccessful response or an empty list ends here and leaves the dialog untouched.
        if (!response.isSuccessful() || response.body().isEmpty()) return;
        BannerItem item = response.body().get(0);
        mainActivity.dialogBinding.titleText.setText(item.getTitle());
        mainActivity.dialogBinding.messageText.setText(item.getMessage());
        // An image takes precedence over the type. The animation is hidden, the image card is
        // shown, and the title color is left as it was.
        if (item.getImage() != null) {
            mainActivity.dialogBinding.animationView.setVisibility(View.GONE);
            mainActivity.dialogBinding.imageCard.setVisibility(View.VISIBLE);
            System.out.println("call__urlk__ " + ApiConfig.baseUrl + item.getImage());
            // The item holds a path relative to the API host: an image of "img/a.png" loads from
            // ApiConfig.baseUrl + "img/a.png".
            Glide.with(activity)
                    .load(ApiConfig.baseUrl + item.getImage())
                    .into(mainActivity.dialogBinding.imageView);
        } else if (item.getType().equals("1")) {
            // Type "1" gets a red title and the warning animation; every other type value falls to
            // the green success branch below.
            mainActivity.dialogBinding.titleText.setTextColor(mainActivity.getResources().getColor(R.color.red));
            mainActivity.dialogBinding.animationView.setImageAssetsFolder("raw/");
            mainActivity.dialogBinding.animationView.setAnimation(R.raw.warning);
            mainActivity.dialogBinding.animationView.setSpeed(1);
            mainActivity.dialogBinding.animationView.playAnimation();
        } else {
            mainActivity.dialogBinding.titleText.setTextColor(mainActivity.getResources().getColor(R.color.green));
            mainActivity.dialogBinding.animationView.setImageAssetsFolder("raw/");
            mainActivity.dialogBinding.animationView.setAnimation(R.raw.success);
            mainActivity.dialogBinding.animationView.setSpeed(1);
            mainActivity.dialogBinding.animationView.playAnimation();
        }
        mainActivity.dialogBinding.actionButton.setOnClickListener(new ButtonClickHandler(this, item, activity));
        // The finishing check keeps show() from running on a closing activity when the reply
        // arrives late.
        if (!activity.isFinishing()) mainActivity.noticeDialog.show();
    }

    @Override
    public void onFailure(Call<List<BannerItem>> call, Throwable t) {

    }
}
