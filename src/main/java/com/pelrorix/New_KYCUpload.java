/*
 * Collects identity-document numbers (PAN, Aadhaar front and back, driving licence, election card,
 * GST) and photos of them, then sends everything to a SOAP web service in one request. Tapping a
 * document image sets the tag in tempvalue and opens a Camera/Gallery chooser. The camera or
 * gallery result goes through the cropper, and handleImage decodes the cropped image, shows it in
 * the view that matches the tag, and keeps a Base64 string and a png or jpg extension in that
 * document's fields. The submit button checks the number fields and the PAN image, then SubmitData
 * sends all six images, extensions and numbers together with selectedMcode. On a zero status code
 * the form is reset, and onRequestPermissionsResult routes each permission request code back to
 * the camera or gallery step.
 */
package com.pelrorix;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AutoCompleteAdapter2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Activity state lives in the per-document field groups below: an ImageView, a Base64 string and
 * an extension for each document. handleImage or onActivityResult writes them, and SubmitData
 * reads them. The PermissionListener callbacks receive results only from the PermissionHelper
 * built in requestPermission.
 */
public class New_KYCUpload extends BaseActivity implements PermissionListener {
    private EditText editPan, editAadhar, editDriving, editElection, editGST;
    private ImageView imgPancard, imgAadhar, imgDriving, imgElection, imgGST, imgAadharback;
    /**
     * Tag of the document that the next picked image belongs to: pancard, aadhar, aadharback, gst,
     * election or driving. It is static, so it is shared by every instance of this activity. Any
     * other value makes handleImage decode the image but store it nowhere.
     */
    private static String tempvalue = "";
    TextView tvLblFirm;
    private RadioButton rdbSelf;
    private AutoCompleteTextView memberView;
    private AutoCompleteAdapter2 memberAdapter;
    private ArrayList<AutocompletetextviewGeSe> memberArray = null;
    /**
     * Member code sent with the upload. It starts as the logged-in member's own code, is cleared
     * when the self option is unchecked, and is set from the picked autocomplete item. Each Base64
     * field stays empty until an image for that document is loaded, and an empty string is sent
     * for every document without one.
     */
    private String selectedMcode = "", panBase64Str = "", aadharBase64Str = "", drivingBase64Str = "", electionBase64Str = "", gstBase64Str = "", aadharbackBase64Str = "";
    private String memberBase64Str = "";
    /**
     * Extension sent next to each image: png when the image URI text contains .png, and jpg
     * otherwise.
     */
    private String panExt = "", aadharExt = "", drivingExt = "", electionExt = "", gstExt = "", aadharbackExt = "";
    private Button submitBtn;
    PermissionHelper permissionHelper;
    private LinearLayout mLayout;
    String[] mStringArray;
    String[] cameraPermission;
    String[] storagePermission;
    /**
     * Request codes for permission dialogs, which onRequestPermissionsResult uses to tell the
     * gallery-permission results apart. CAMERA_REQUEST is also the request code that
     * onActivityResult answers to.
     */
    private static final int CAMERA_REQUEST = 100;
    private static final int STORAGE_REQUEST = 200;
    /**
     * Activity result launchers have to be registered before the activity reaches STARTED. That is
     * why these final fields are assigned once, in the constructor.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher;
    private final ActivityResultLauncher<Uri> cameraLauncher;
    private final ActivityResultLauncher<CropImageContractOptions> cropImageLauncher;
    /**
     * Content URI of the file the camera writes to. openCamera sets it before launching, and the
     * camera callback reads it to start the crop, so these two steps must stay in that order.
     */
    private Uri cameraImageUri;

    /**
     * Opens the camera to take a full-size photo. Without camera permission it asks for it under
     * request code 8 and returns. A grant then reaches the code-8 branch of
     * onRequestPermissionsResult, which calls this method again without a second tap.
     */
    private void openCamera() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    8
            );

            // Returning here means no file is made and cameraImageUri keeps its previous value
            // until the permission result comes back.
            return;
        }

        // The photo goes to a new cache file named after the current millisecond time. It is
        // wrapped in a content URI because the camera app runs in another process and can only
        // write through a URI it is granted access to.
        File imageFile = createImageFile();

        // The authority is the package name plus .provider. It must match a FileProvider declared
        // in the manifest whose paths include the cache directory, or getUriForFile throws
        // IllegalArgumentException.
        cameraImageUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".provider",
                imageFile
        );

        // The result arrives at cameraLauncher, which only gets a boolean and therefore reads
        // cameraImageUri to find the photo.
        cameraLauncher.launch(cameraImageUri);
    }

    /**
     * Opens the system image picker over external images. The chosen URI comes back to
     * galleryLauncher, which passes it to startCrop.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(intent);
    }


    /**
     * Registers the three launchers that make up the image pipeline: a gallery or camera result
     * feeds the cropper, and the crop result feeds handleImage. Registering in the constructor
     * rather than on a click keeps to the rule that launchers exist before the activity starts.
     */
    public New_KYCUpload() {

        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    // A cancelled pick, or a result without an Intent or a URI, is ignored
                    // silently, and all document fields keep their values.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {

                        Uri imageUri = result.getData().getData();

                        if (imageUri != null) {
                            startCrop(imageUri);
                        }
                    }
                });


        // TakePicture writes the full image into the URI it was launched with and reports only
        // success or failure. A false result, for example when the user backs out of the camera,
        // skips the crop.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {

                    if (success) {
                        startCrop(cameraImageUri);
                    }
                });


        cropImageLauncher = registerForActivityResult(
                new CropImageContract(),
                result -> {

                    // On success the cropped image's content URI goes to handleImage. On failure a
                    // toast shows the cropper's error message.
                    if (result.isSuccessful()) {

                        Uri imageuri = result.getUriContent();

                        if (imageuri != null) {
                            handleImage(imageuri);
                        }

                    } else {
                        Toast.makeText(this,
                                "Crop failed: " + result.getError().getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Starts the cropper on the given URI with guidelines drawn over the image. The outcome
     * arrives at cropImageLauncher, and no other crop option is changed from its default.
     */
    private void startCrop(Uri uri) {

        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;

        CropImageContractOptions cropOptions =
                new CropImageContractOptions(uri, options);

        cropImageLauncher.launch(cropOptions);
    }

    /**
     * Decodes the cropped image, shows it in the ImageView matching tempvalue, and stores its
     * Base64 text and extension for that document. The extension follows the URI text. For
     * example, a URI ending in cropped.png gives png and PNG encoding, while one ending in .jpg,
     * or with no extension at all, gives jpg and JPEG at quality 40.
     */
    private void handleImage(Uri imageUri) {

        try {

            InputStream inputStream =
                    getContentResolver().openInputStream(imageUri);

            // The stream is read whole into a bitmap before it is closed. A stream that does not
            // decode gives a null bitmap, so the compress call below throws and the catch shows
            // the error toast.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            if (inputStream != null) inputStream.close();

            // Only the branch whose tag equals tempvalue runs. A new image therefore replaces the
            // earlier one for the same document and leaves the other five untouched.
            if ("pancard".equals(tempvalue)) {

                imgPancard.setImageBitmap(bitmap);

                if (imageUri.toString().contains(".png")) {
                    panExt = "png";
                    panBase64Str = bitmapToBase64PNG(bitmap);
                } else {
                    panExt = "jpg";
                    panBase64Str = bitmapToBase64(bitmap);
                }
            } else if ("aadhar".equals(tempvalue)) {
                imgAadhar.setImageBitmap(bitmap);

                if (imageUri.toString().contains(".png")) {
                    aadharExt = "png";
                    aadharBase64Str = bitmapToBase64PNG(bitmap);
                } else {
                    aadharExt = "jpg";
                    aadharBase64Str = bitmapToBase64(bitmap);
                }
            } else if ("aadharback".equals(tempvalue)) {

                imgAadharback.setImageBitmap(bitmap);

                if (imageUri.toString().contains(".png")) {
                    aadharbackExt = "png";
                    aadharbackBase64Str = bitmapToBase64PNG(bitmap);
                } else {
                    aadharbackExt = "jpg";
                    aadharbackBase64Str = bitmapToBase64(bitmap);
                }
            } else if ("gst".equals(tempvalue)) {

                imgGST.setImageBitmap(bitmap);

                if (imageUri.toString().contains(".png")) {
                    gstExt = "png";
                    gstBase64Str = bitmapToBase64PNG(bitmap);
                } else {
                    gstExt = "jpg";
                    gstBase64Str = bitmapToBase64(bitmap);
                }
            } else if ("election".equals(tempvalue)) {

                imgElection.setImageBitmap(bitmap);

                if (imageUri.toString().contains(".png")) {
                    electionExt = "png";
                    electionBase64Str = bitmapToBase64PNG(bitmap);
                } else {
                    electionExt = "jpg";
                    electionBase64Str = bitmapToBase64(bitmap);
                }
            } else if ("driving".equals(tempvalue)) {

                imgDriving.setImageBitmap(bitmap);

                if (imageUri.toString().contains(".png")) {
                    drivingExt = "png";
                    drivingBase64Str = bitmapToBase64PNG(bitmap);
                } else {
                    drivingExt = "jpg";
                    drivingBase64Str = bitmapToBase64(bitmap);
                }
            }

        } catch (Exception e) {

            // Any failure, from opening the URI to encoding, is logged and reported with one
            // toast. With a null bitmap the view is already cleared and the extension already set
            // before encoding throws, while the Base64 field keeps its earlier value.
            e.printStackTrace();

            Toast.makeText(this,
                    "Error loading image",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality of 40 here. Encoding with Base64
     * DEFAULT flags wraps the text into lines of 76 characters.
     */
    private String bitmapToBase64PNG(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * JPEG at quality 40 gives up image detail for a smaller request body, since the Base64 text
     * travels inline in the request. The DEFAULT flags add line breaks, as in the PNG helper.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }


    int FILE_SELECT_IMAGE = 236;
    private final int PERMISSIONS_REQUEST = 5000;

    /**
     * Checks READ_MEDIA_IMAGES on every API level. When this returns false, the chooser's gallery
     * item asks for storagePermission instead of opening the picker.
     */
    private Boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        requestPermissions(storagePermission, STORAGE_REQUEST);
    }

    /**
     * True only when both CAMERA and READ_MEDIA_IMAGES are granted.
     */
    private Boolean checkCameraPermission() {
        boolean camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        return camera && storage;
    }

    private void requestCameraPermission() {
        requestPermissions(cameraPermission, CAMERA_REQUEST);
    }

    /**
     * Routes permission results by request code. CAMERA_REQUEST reads two results in the order of
     * cameraPermission (camera first, then the storage entry) and opens the gallery when both are
     * granted. STORAGE_REQUEST opens the gallery on a single grant, and code 8 comes from
     * openCamera and reopens the camera. Code 1, used by onCreate and permissiondata, has no
     * branch, so those results only change the granted state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.length > 0) {
                // Index 0 is CAMERA because cameraPermission lists it first on both API paths; the
                // storage entry sits at index 1.
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (cameraAccepted && storageAccepted) {
                    pickFromGallery();
                } else {
                    Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == STORAGE_REQUEST) {
            if (grantResults.length > 0) {
                boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (storageAccepted) {
                    pickFromGallery();
                } else {
                    Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 8) {
            // A denial under code 8 gives no message, and the camera stays closed until the next
            // tap.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /**
     * Shows a two-item chooser. Item 0 calls openCamera, which handles its own permission. Item 1
     * opens the gallery at once when READ_MEDIA_IMAGES is granted, or first asks for
     * storagePermission and lets the STORAGE_REQUEST result open it.
     */
    private void showImagePicDialog() {
        String option[] = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        builder.setTitle("Pick Image From");
        builder.setItems(option, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openCamera();
                } else if (which == 1) {
                    if (!checkStoragePermission()) {
                        requestStoragePermission();
                    } else {
                        pickFromGallery();
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Single entry point used by the chooser and the permission results to reach the gallery
     * picker.
     */
    private void pickFromGallery() {
        openGallery();
    }


    /**
     * Handles a camera result delivered under CAMERA_REQUEST through the older
     * startActivityForResult path. For the document named by tempvalue, it takes the bitmap in the
     * data extra and writes it as a JPEG into a .temp folder under the public DCIM directory. It
     * then reads the file back through a file URI, shows it at 200 by 150 pixels, and stores its
     * Base64 text at quality 40.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST) {

            // Each tag has its own block with the same steps. The checks are separate ifs, but
            // tempvalue holds one value, so at most one block runs.
            if (tempvalue.equals("pancard")) {
                try {
                    // A result with no Intent or no extras throws here, is caught at the end of
                    // this block, and leaves the pancard fields unchanged.
                    Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");
                    imgPancard.setImageBitmap(capturedImageBitmap);

                    capturedImageBitmap = (Bitmap) data.getExtras().get("data");
                    File mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    // mkdir creates only the last folder and returns false when it already exists.
                    // createTempFile then adds a unique name made of topup, some digits and .jpg.
                    File tempDir = new File(mediaDir.getAbsolutePath() + "/.temp/");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Quality 100 keeps the saved copy as close to the bitmap as JPEG allows; the
                    // size reduction happens later, at quality 40.
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    final byte[] bitmapData = bytes.toByteArray();

                    // If the temp file could not be created or opened, fos stays null, and the
                    // write below throws a NullPointerException that the outer catch handles.
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // The file URI keeps the .jpg suffix given to createTempFile, so the format
                    // check passes and the else branch below picks jpg with JPEG encoding.
                    Uri imageuri = Uri.fromFile(tempFile);
                    getFileName(imageuri, this);
                    if (imageuri.toString().contains(".jpg") ||
                            imageuri.toString().contains(".jpeg") ||
                            imageuri.toString().contains(".png")) {
                        try {
                            // Decoding the saved file rather than reusing the extra's bitmap means
                            // the view shows the same pixels that get encoded.
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            imgPancard.setImageBitmap(bitmap);
                            // Fixes the preview at 200 px high and 150 px wide, stretched with
                            // FIT_XY; setimagesize takes height first.
                            setimagesize(200, 150, imgPancard);

                            if (imageuri.toString().contains(".png")) {
                                panExt = "png";
                                // This three-argument bitmapToBase64 receives the format and
                                // quality 40 explicitly, unlike the two helpers defined in this
                                // class.
                                panBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                panExt = "jpg";
                                panBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same steps as the pancard block, writing to the Aadhaar front view and its Base64
            // and extension fields.
            if (tempvalue.equals("aadhar")) {
                try {
                    Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");

                    File mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    File tempDir = new File(mediaDir.getAbsolutePath() + "/.temp/");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    final byte[] bitmapData = bytes.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri imageuri = Uri.fromFile(tempFile);
                    getFileName(imageuri, this);
                    if (imageuri.toString().contains(".jpg") ||
                            imageuri.toString().contains(".jpeg") ||
                            imageuri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            imgAadhar.setImageBitmap(bitmap);
                            setimagesize(200, 150, imgAadhar);

                            if (imageuri.toString().contains(".png")) {
                                aadharExt = "png";
                                aadharBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                aadharExt = "jpg";
                                aadharBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Back side of the Aadhaar card, stored in its own image and extension fields and sent
            // as a separate pair.
            if (tempvalue.equals("aadharback")) {
                try {
                    Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");
                    imgAadharback.setImageBitmap(capturedImageBitmap);

                    capturedImageBitmap = (Bitmap) data.getExtras().get("data");
                    File mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    File tempDir = new File(mediaDir.getAbsolutePath() + "/.temp/");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    final byte[] bitmapData = bytes.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Uri imageuri = Uri.fromFile(tempFile);
                    getFileName(imageuri, this);
                    if (imageuri.toString().contains(".jpg") ||
                            imageuri.toString().contains(".jpeg") ||
                            imageuri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            imgAadharback.setImageBitmap(bitmap);
                            setimagesize(200, 150, imgAadharback);

                            if (imageuri.toString().contains(".png")) {
                                aadharbackExt = "png";
                                aadharbackBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                aadharbackExt = "jpg";
                                aadharbackBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Here the preview is first set from the data extra outside the try block, then
            // replaced by the decoded file further down.
            if (tempvalue.equals("driving")) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                imgDriving.setImageBitmap(photo);
                try {
                    Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");

                    File mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    File tempDir = new File(mediaDir.getAbsolutePath() + "/.temp/");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    final byte[] bitmapData = bytes.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Uri imageuri = Uri.fromFile(tempFile);
                    getFileName(imageuri, this);
                    if (imageuri.toString().contains(".jpg") ||
                            imageuri.toString().contains(".jpeg") ||
                            imageuri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            imgDriving.setImageBitmap(bitmap);
                            setimagesize(200, 150, imgDriving);

                            if (imageuri.toString().contains(".png")) {
                                drivingExt = "png";
                                drivingBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                drivingExt = "jpg";
                                drivingBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                }
            }

            // Same steps as the driving block, for the election view and fields.
            if (tempvalue.equals("election")) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                imgElection.setImageBitmap(photo);
                try {
                    Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");

                    File mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    File tempDir = new File(mediaDir.getAbsolutePath() + "/.temp/");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    final byte[] bitmapData = bytes.toByteArray();


                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Uri imageuri = Uri.fromFile(tempFile);
                    getFileName(imageuri, this);
                    if (imageuri.toString().contains(".jpg") ||
                            imageuri.toString().contains(".jpeg") ||
                            imageuri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            imgElection.setImageBitmap(bitmap);
                            setimagesize(200, 150, imgElection);

                            if (imageuri.toString().contains(".png")) {
                                electionExt = "png";
                                electionBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                electionExt = "jpg";
                                electionBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Same steps again, for the GST view and fields.
            if (tempvalue.equals("gst")) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                imgGST.setImageBitmap(photo);
                try {
                    Bitmap capturedImageBitmap = (Bitmap) data.getExtras().get("data");

                    File mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);

                    File tempDir = new File(mediaDir.getAbsolutePath() + "/.temp/");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    final byte[] bitmapData = bytes.toByteArray();


                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Uri imageuri = Uri.fromFile(tempFile);
                    getFileName(imageuri, this);
                    if (imageuri.toString().contains(".jpg") ||
                            imageuri.toString().contains(".jpeg") ||
                            imageuri.toString().contains(".png")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            imgGST.setImageBitmap(bitmap);
                            setimagesize(200, 150, imgGST);

                            if (imageuri.toString().contains(".png")) {
                                gstExt = "png";
                                gstBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.PNG, 40);
                            } else {
                                gstExt = "jpg";
                                gstBase64Str = bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 40);
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastValidationMessage(this, "Support Only Image Formats(JPG,PNG)", com.example.commonutils.R.drawable.error);
                    }

                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Builds a cache-directory File named IMG_ plus the current time in milliseconds; for example,
     * 1234 gives IMG_1234.jpg. The file itself is first written when the camera saves through the
     * content URI. Cache files are not visible to other apps except through that URI.
     */
    private File createImageFile() {

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = "IMG_" + timeStamp + ".jpg";

        File storageDir = getCacheDir();
        return new File(storageDir, imageFileName);
    }


    public String getFileNameFromUri(Context context, Uri uri) {
        String result = null;

        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {

                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                        if (nameIndex >= 0) {
                            result = cursor.getString(nameIndex);
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even when moving or reading throws.
                    cursor.close();
                }
            }
        }

        if (result == null) {

            result = uri.getLastPathSegment();

            // Anything up to the last slash is cut off; for example, a segment a/b.png becomes
            // b.png.
            if (result != null && result.contains("/")) {
                int cut = result.lastIndexOf('/');
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    /**
     * Inflates the form, installs the crash handler once, and picks the permission sets by API
     * level. It shows the member picker only for one member type and attaches the submit and image
     * click handlers. Each image handler sets tempvalue, which the later image steps read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_kycupload);
        // The instanceof check stops a repeated onCreate from installing a second ExceptionHandler
        // when one is already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.kyc_upload));
        ImageView backTool = findViewById(com.norvalia.R.id.back);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from SafeClickListener.checkValidation drops the tap without
                // going back.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        String[] permissions;

        // From API 33 (TIRAMISU), image access uses READ_MEDIA_IMAGES; below it the older external
        // storage permissions are used. cameraPermission keeps CAMERA first on both paths, because
        // onRequestPermissionsResult reads the camera result at index 0 and the storage result at
        // index 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            };

            cameraPermission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            };

            storagePermission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };

        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };

            cameraPermission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            storagePermission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        // Asks for any missing permission up front under request code 1.
        // onRequestPermissionsResult has no branch for that code, so the result only updates the
        // grants.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        editPan = (EditText) findViewById(R.id.proof_pancard_no);
        editAadhar = (EditText) findViewById(R.id.proof_aadhaarcard_no);
        editDriving = (EditText) findViewById(R.id.proof_driving_no);
        editElection = (EditText) findViewById(R.id.proof_election_no);
        editGST = (EditText) findViewById(R.id.proof_gst_no);

        imgAadharback = (ImageView) findViewById(R.id.proof_aadhaarcardback_image);
        imgPancard = (ImageView) findViewById(R.id.proof_pancard_image);
        imgAadhar = (ImageView) findViewById(R.id.proof_aadhaarcard_image);
        imgDriving = (ImageView) findViewById(R.id.proof_driving_image);
        imgElection = (ImageView) findViewById(R.id.proof_election_image);
        imgGST = (ImageView) findViewById(R.id.proof_gst_image);

        tvLblFirm = findViewById(R.id.tv_lbl_firm);
        rdbSelf = findViewById(R.id.rdbSelf);
        memberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteMember);
        mLayout = (LinearLayout) findViewById(R.id.memberLayou);
        submitBtn = (Button) findViewById(R.id.submitBtn);

        // Defaults to the logged-in member's own code, so a member who never sees the picker
        // uploads for themselves.
        selectedMcode = ResponseString.getMemberCode();
        // The member picker appears only when membertype equals rtlevel minus one, for example
        // rtlevel 4 with membertype 3. Otherwise the layout is hidden and selectedMcode keeps the
        // member's own code.
        if (Constants.membertype == Constants.rtlevel - 1) {
            mLayout.setVisibility(View.VISIBLE);
            // If GetList returns null, the picker layout stays visible but gets no adapter and no
            // listeners, and the self option then never changes selectedMcode.
            memberArray = GetList(this, "");
            if (memberArray != null) {
                memberAdapter = new AutoCompleteAdapter2(this, com.pelrorix.R.layout.autocompletetextview_layout, memberArray);
                // Suggestions appear only after three characters are typed.
                memberView.setThreshold(3);
                memberView.setAdapter(memberAdapter);

                // Unchecking self clears selectedMcode, so an upload sent before a member is
                // picked carries an empty member code.
                rdbSelf.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        memberView.setVisibility(View.GONE);
                        tvLblFirm.setVisibility(View.GONE);

                        selectedMcode = ResponseString.getMemberCode();
                    } else {
                        memberView.setVisibility(View.VISIBLE);
                        tvLblFirm.setVisibility(View.VISIBLE);

                        selectedMcode = "";
                    }
                });

                memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // getItem uses the clicked position in the adapter's current, possibly
                        // filtered, list, and that item's getAmcode becomes the member code.
                        if (memberAdapter.getCount() > 0) {
                            try {
                                closeKeyboard(New_KYCUpload.this);
                                AutocompletetextviewGeSe ischecked = memberAdapter.getItem(i);
                                selectedMcode = ischecked.getAmcode();
                            } catch (Exception e) {

                                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(New_KYCUpload.this));
                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        } else {
            mLayout.setVisibility(View.GONE);
        }

        // Validates in order and stops at the first failure. The PAN number must be non-empty, at
        // least one of the Aadhaar, election, GST or driving numbers must be non-empty, and a PAN
        // image must be loaded. For example, a filled PAN, only a driving number and a loaded PAN
        // image pass all three checks and reach SubmitData.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String pan = editPan.getText().toString();
                    String aadhar = editAadhar.getText().toString();
                    String election = editElection.getText().toString();
                    String gst = editGST.getText().toString();
                    String driving = editDriving.getText().toString();


                    if (pan.length() <= 0) {
                        BasePage.toastValidationMessage(New_KYCUpload.this, "Enter Pan Number", com.example.commonutils.R.drawable.error);
                        editPan.requestFocus();
                        return;
                    }

                    // Only the numbers are checked here. An image for the filled document is not
                    // required, and an empty Base64 string is sent in its place.
                    if (aadhar.length() <= 0 && election.length() <= 0
                            && gst.length() <= 0 && driving.length() <= 0) {
                        BasePage.toastValidationMessage(New_KYCUpload.this, "Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.", com.example.commonutils.R.drawable.error);
                        editAadhar.requestFocus();
                        return;
                    }
                    if (panBase64Str.equals("")) {
                        BasePage.toastValidationMessage(New_KYCUpload.this, "Please Select Pan Card Image", com.example.commonutils.R.drawable.error);
                        imgPancard.requestFocus();
                        return;
                    }
                    SubmitData(pan, aadhar, election, gst, driving);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each image click asks for permissions, opens the chooser and then sets the tag. Setting
        // tempvalue after show() still works, because show() returns at once and the pick result
        // arrives later.
        imgPancard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_KYCUpload.this.permissiondata();
                showImagePicDialog();
                tempvalue = "pancard";
            }
        });

        imgAadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_KYCUpload.this.permissiondata();
                showImagePicDialog();
                tempvalue = "aadhar";
            }
        });

        imgAadharback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_KYCUpload.this.permissiondata();
                showImagePicDialog();
                tempvalue = "aadharback";
            }
        });

        imgDriving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_KYCUpload.this.permissiondata();
                showImagePicDialog();
                tempvalue = "driving";
            }
        });

        imgElection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_KYCUpload.this.permissiondata();
                showImagePicDialog();
                tempvalue = "election";
            }
        });

        imgGST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_KYCUpload.this.permissiondata();
                showImagePicDialog();
                tempvalue = "gst";
            }
        });
    }


    /**
     * Sets the layout height and then the width in pixels, in that argument order. FIT_XY
     * stretches the bitmap to fill those bounds without keeping its aspect ratio.
     */
    private void setimagesize(int height, int width, ImageView imageview) {
        imageview.getLayoutParams().height = height;
        imageview.getLayoutParams().width = width;
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Sends every document in one SOAP request when the device is online, with a progress dialog
     * shown until the response or the error arrives. Values are read from the fields at call time,
     * so an image picked after this call is not in this request.
     */
    private void SubmitData(String pan, String aadhar, String election, String gst, String driving) {
        try {
            if (isInternetConnected(this)) {
                showProgressDialog(this);


                // The fixed transaction id and the copies below go to
                // sRequestClass.getnewKYCUpload in its positional order. The member code comes
                // first, then number, image and extension for each of PAN, Aadhaar front, Aadhaar
                // back (no number), driving, election and GST. All arguments are strings, so a
                // swapped pair would still compile.
                String tranID = "MKU";
                String memberCode = selectedMcode;
                String panNumber = pan;
                String panImage = panBase64Str;
                String panExten = panExt;
                String aadharNumer = aadhar;
                String aadharImage = aadharBase64Str;
                String aadharExten = aadharExt;
                String aadharImageBack = aadharbackBase64Str;
                String aadharExtenBack = aadharbackExt;
                String drivingNumber = driving;
                String drivingImage = drivingBase64Str;
                String drivingExten = drivingExt;
                String electionNumber = election;
                String electionImage = electionBase64Str;
                String electionExten = electionExt;
                String gstNumber = gst;
                String gstImage = gstBase64Str;
                String gstExten = gstExt;

                String soapreqData = sRequestClass.getnewKYCUpload(tranID, memberCode, panNumber, panImage, panExten, aadharNumer, aadharImage, aadharExten, aadharImageBack, aadharExtenBack, drivingNumber, drivingImage, drivingExten, electionNumber, electionImage, electionExten, gstNumber, gstImage, gstExten);
                // soapRequestdata receives the payload and the operation name MemberKYCUpload, and
                // its result is sent as the raw request body.
                String requestData = soapRequestdata(soapreqData, "MemberKYCUpload");

                // application/soap+xml is the SOAP 1.2 media type. The tag lets AndroidNetworking
                // cancel this request by name, and HIGH priority puts it ahead of lower-priority
                // queued requests.
                AndroidNetworking.post("https://www.service.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(requestData.getBytes())
                        .setTag("MemberKYCUpload")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                BasePage.closeProgressDialog();
                                // An empty body closes the dialog and leaves the form as it was,
                                // with no message.
                                if (!response.isEmpty()) {
                                    BasePage.closeProgressDialog();


                                    try {
                                        // The JSON is cut out from the first opening brace to the
                                        // last closing brace, so any text around it is dropped. A
                                        // body with no braces makes substring throw, and the catch
                                        // shows the generic error.
                                        JSONObject jObj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                        Log.d("DevLog", "" + jObj);
                                        JSONObject jobj1 = jObj.getJSONObject("MRRESP");
                                        // STCODE 0 means success: the server's message is shown,
                                        // all six previews go back to the gallery icon, and the
                                        // Base64 strings and number fields are cleared. The
                                        // extension fields are left as they are, and each is
                                        // written again with the next image.
                                        if (jobj1.getInt("STCODE") == 0) {
                                            BasePage.toastValidationMessage(New_KYCUpload.this, jobj1.getString("STMSG"), com.example.commonutils.R.drawable.success);

                                            imgPancard.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            imgAadhar.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            imgAadharback.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            imgDriving.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            imgElection.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            imgGST.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                                            panBase64Str = aadharBase64Str = aadharbackBase64Str = drivingBase64Str = electionBase64Str = gstBase64Str = "";

                                            editPan.setText("");
                                            editAadhar.setText("");
                                            editDriving.setText("");
                                            editElection.setText("");
                                            editGST.setText("");

                                        } else {
                                            // Any other STCODE shows the server's STMSG as an
                                            // error and keeps the form filled, so the same data
                                            // can be resent.
                                            BasePage.toastValidationMessage(New_KYCUpload.this, jobj1.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.toastValidationMessage(New_KYCUpload.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                                    }


                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                BasePage.closeProgressDialog();
                                // A non-zero code comes with a server response, so its body is
                                // logged too. Code 0 covers failures without a response, where
                                // only the detail is logged.
                                if (anError.getErrorCode() != 0) {
                                    Log.d("DevLog", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("DevLog", "onError errorBody : " + anError.getErrorBody());
                                    Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                                }
                                BasePage.toastValidationMessage(New_KYCUpload.this, getResources().getString(com.example.commonutils.R.string.error_occured), com.example.commonutils.R.drawable.error);
                            }
                        });


            } else {
                // Offline: only a toast is shown, with no request and no progress dialog.
                toastValidationMessage(this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Builds a PermissionHelper that asks for CAMERA under PERMISSIONS_REQUEST (5000) with a
     * rationale text. The outcome goes to onPermissionsGranted or onPermissionsDenied below.
     */
    private void requestPermission(String[] permission) {

        permissionHelper = PermissionHelper.Builder()
                .with(this)
                .requestCode(PERMISSIONS_REQUEST)
                .setPermissionResultCallback(this)
                .askFor(Permission.CAMERA)
                .rationalMessage("Permissions are required for app to work properly")
                .build();

        permissionHelper.requestPermissions();
    }

    /**
     * Returns to HomePage with CLEAR_TOP, so an existing HomePage in the back stack is brought
     * forward and the activities above it close. The backpage extra carries profile, and this
     * activity then finishes with a slide animation.
     */
    @Override
    public void onBackPressed() {
        Intent inte = new Intent(New_KYCUpload.this, HomePage.class);
        inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        inte.putExtra("backpage", "profile");
        startActivity(inte);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    /**
     * Callbacks for the PermissionHelper in requestPermission. Neither takes any action, so
     * results arriving here change only the granted state.
     */
    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> acceptedPermissionList) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> deniedPermissionList) {

    }

    /**
     * Asks for the media, storage and camera permissions together under request code 1 when any of
     * them is missing. It runs before the chooser on every image tap, so the request is made again
     * on each tap until all are granted.
     */
    public void permissiondata() {
        String[] permis = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        if (!hasPermissions(this, permis)) {
            ActivityCompat.requestPermissions(this, permis, 1);
        }
    }

}
