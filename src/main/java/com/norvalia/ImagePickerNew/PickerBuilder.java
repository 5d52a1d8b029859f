/*
 * Drives one image pick from start to file. start checks the camera permission when it is needed.
 * crop launches the cropper, limited to the camera or the gallery. save copies the cropped result
 * into app-private storage, and only then does the image listener get the file URI. The setters
 * only fill fields and the shared CropImageOptions, so they belong before start. Each request goes
 * through launch, which registers a one-shot launcher keyed by the image name and drops it when
 * the answer arrives.
 */
package com.norvalia.ImagePickerNew;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes a photo with the camera or picks one from the gallery, lets the user crop it on the
 * cropper's screen, and hands back the cropped image as a JPEG file:
 * files/&lt;folder name&gt;/&lt;image name&gt;.jpg.
 */
public class PickerBuilder {

    /**
     * Values for type; any value other than SELECT_FROM_CAMERA is treated as the gallery.
     */
    public static final int SELECT_FROM_GALLERY = 0;
    public static final int SELECT_FROM_CAMERA = 1;

    public interface onImageReceivedListener {
        void onImageReceived(Uri imageUri);
    }

    public interface onPermissionRefusedListener {
        void onPermissionRefused();
    }

    private final ComponentActivity activity;
    private final int type;
    /**
     * Shared with crop, which sets the source flags on it at each run, so the colour set here
     * reaches the cropper too.
     */
    private final CropImageOptions options = new CropImageOptions();
    private onImageReceivedListener imageReceivedListener;
    private onPermissionRefusedListener permissionRefusedListener;
    /**
     * Also forms the result-registry key in launch, for example "PickerBuilderimage" with this
     * default.
     */
    private String imageName = "image";
    private String imageFolderName = "images";

    /**
     * @param type SELECT_FROM_GALLERY or SELECT_FROM_CAMERA
     */
    public PickerBuilder(ComponentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public PickerBuilder setOnImageReceivedListener(onImageReceivedListener listener) {
        imageReceivedListener = listener;
        return this;
    }

    public PickerBuilder setOnPermissionRefusedListener(onPermissionRefusedListener listener) {
        permissionRefusedListener = listener;
        return this;
    }

    public PickerBuilder setImageName(String imageName) {
        this.imageName = imageName;
        return this;
    }

    public PickerBuilder setImageFolderName(String imageFolderName) {
        this.imageFolderName = imageFolderName;
        return this;
    }

    /** Background colour of the crop screen. */
    public PickerBuilder setCropScreenColor(int color) {
        options.activityBackgroundColor = color;
        return this;
    }

    /** The camera needs its permission first; a refusal goes to the permission-refused listener. */
    public void start() {
        // Only the camera needs a runtime check; when it is already granted, or for the gallery,
        // crop starts at once.
        if (type == SELECT_FROM_CAMERA && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            launch(new ActivityResultContracts.RequestPermission(), Manifest.permission.CAMERA, granted -> {
                if (granted) {
                    crop();
                } else if (permissionRefusedListener != null) {
                    permissionRefusedListener.onPermissionRefused();
                }
            });
        } else {
            crop();
        }
    }

    private void crop() {
        // Exactly one source is enabled: camera type gives the camera alone, any other type gives
        // the gallery alone.
        options.imageSourceIncludeCamera = type == SELECT_FROM_CAMERA;
        options.imageSourceIncludeGallery = type != SELECT_FROM_CAMERA;
        // No image URI is passed in, so the cropper obtains the image itself from the enabled
        // source.
        launch(new CropImageContract(), new CropImageContractOptions(null, options), result -> {
            // A cancelled or failed crop, or no image listener, ends here with no callback and
            // nothing saved.
            if (result.isSuccessful() && imageReceivedListener != null) {
                Uri image = save(result.getUriContent());
                if (image != null) {
                    imageReceivedListener.onImageReceived(image);
                }
            }
        });
    }

    /** Copies the cropper's JPEG under the image's own name; null if it cannot be read. */
    private Uri save(Uri cropped) {
        // With the defaults this gives files/images/image.jpg in the app's private storage; a file
        // already there is overwritten.
        File folder = new File(activity.getFilesDir(), imageFolderName);
        File file = new File(folder, imageName + ".jpg");
        folder.mkdirs();
        try (InputStream in = activity.getContentResolver().openInputStream(cropped);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Starts a request through the activity's result registry; the launcher goes with the answer. */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, final ActivityResultCallback<O> callback) {
        // One-element holder so the callback can reach the launcher, which only exists after
        // register returns; a plain local could not be assigned and captured that way.
        final ArrayList<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("PickerBuilder" + imageName, contract, result -> {
            // Unregistering on the first answer frees the key for the next request and removes the
            // callback from the registry.
            launcher.get(0).unregister();
            callback.onActivityResult(result);
        }));
        launcher.get(0).launch(input);
    }
}
