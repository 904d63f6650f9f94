/*
 * Shows the device model and Android version, then prepares a shared Retrofit client whose base
 * URL is decrypted here at startup. It queues the FPS config download through the presenter and
 * runs a CallbackRouter-backed Completable on an io thread, with FpsActivityObserver receiving its
 * events on the main thread. Outcomes come in through the advanceWith methods, which set the
 * result text and bump a counter. finishIfReady opens ResultActivity once two of them have
 * arrived. onDestroy flags the presenter as destroyed, cancels its pending call and disposes its
 * subscriptions.
 */
package com.privetor.sn.fpslienquan.ui.lq;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.cipherproguard.CipherCore;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

import io.reactivex.internal.operators.completable.CompletableCreate;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;
import com.privetor.sn.fpslienquan.model.FileFps;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.Activity60fpsBinding;
import unnamed.ApiService;
import unnamed.FpsActivityObserver;
import unnamed.LienQuanPresenter;
import unnamed.LienQuanView;
import unnamed.ApiResponseCallback;
import unnamed.KvStore;
import unnamed.BaseActivity;
import unnamed.LienQuanPresenterImpl;
import unnamed.CallbackRouter;
import unnamed.ApiClient;

public class LienQuan60FpsActivity extends BaseActivity<Activity60fpsBinding> implements LienQuanView {


    /**
     * Counts reported outcomes from any of the three advance methods. finishIfReady does nothing
     * until it reaches 2, so a single call never leaves this screen.
     */
    public int clickCount = 0;


    /**
     * Always a LienQuanPresenterImpl, created in initViews. Both initViews and onDestroy cast it
     * back to that class, so assigning another implementation would break those casts.
     */
    public LienQuanPresenter presenter;
    /**
     * Set by the advance call that reports the outcome; the result screen shows them once the
     * count reaches 2.
     */
    public String resultTitle;
    public String resultContent;

    @Override
    public int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.toolbar.setTitle(R.string.jo);

        binding.tvDeviceModel.setText(getString(R.string.r3, Build.MODEL));
        binding.tvAndroidVersion.setText(getString(R.string.r2, Build.VERSION.SDK_INT + ""));

        LienQuanPresenterImpl presenterImpl = new LienQuanPresenterImpl(this);
        presenter = presenterImpl;
        // Decrypts the base URL of the API client with a key derived from the stored pass phrase
        String key = new String(Base64.decode(CipherCore.getValue("httpsKey"), Base64.DEFAULT), Charsets.UTF_8);
        SecretKeySpec key2;
        try {
            String key1 = new String(Base64.decode(CipherCore.getValue("typeKey"), Base64.DEFAULT), Charsets.UTF_8);
            // The digest algorithm's name comes from the stored "typeKey" value. An unknown name
            // lands in the catch below and leaves key2 null.
            MessageDigest messageDigest = MessageDigest.getInstance(key1);
            String phrase = CipherCore.getValue("basePass");
            byte[] phraseBytes = phrase.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(phraseBytes, 0, phraseBytes.length);
            // The key bytes are the whole digest of the UTF-8 pass phrase, so the key length
            // equals the digest's output length.
            byte[] aesKeyData = messageDigest.digest();
            String baseKey = new String(Base64.decode(CipherCore.getValue("httpsKey"), Base64.DEFAULT), Charsets.UTF_8);
            key2 = new SecretKeySpec(aesKeyData, baseKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            key2 = null;
        }
        // Each exception below is only printed, so any failing step leaves dec as this initial
        // value.
        String dec = "";
        try {
            final Cipher cipher = Cipher.getInstance(key);
            cipher.init(Cipher.DECRYPT_MODE, key2);
            // One doFinal call decrypts the Base64-decoded constant, and the plain bytes are read
            // as UTF-8.
            byte[] decValue = cipher.doFinal(Base64.decode("u9RUL6AWvA5+Xxd4H1KN4D1ujbEOBQIr2JUmSqA7kF95Vt4fl+Ncn+l2wkP8zN/U44EK40JUO5roFCZBaDJG4Q==", Base64.DEFAULT));
            dec = new String(decValue, Charsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // The Retrofit instance is shared through ApiClient and built only on first use, so later
        // screens reuse the URL decrypted here (or, while that is empty, ApiClient's setting).
        if (ApiClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiClient.baseUrl(dec));
            Gson serializer = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(serializer);
            builder.addConverterFactory(converterFactory);
            ApiClient.retrofit = builder.build();
        }

        ApiService apiService = ApiClient.retrofit.create(ApiService.class);
        Call<List<FileFps>> request = apiService.request();
        // The call is kept in the presenter's handle field so that onDestroy can cancel it if the
        // screen closes before the reply.
        presenterImpl.handle = request;
        // Runs asynchronously. ApiResponseCallback receives both the presenter and this activity.
        request.enqueue(new ApiResponseCallback(presenterImpl, this));
        LienQuanPresenterImpl startedPresenter = (LienQuanPresenterImpl) presenter;
        // The router is built from the same presenter with the value 15 and becomes the
        // Completable's source.
        CallbackRouter router = new CallbackRouter(startedPresenter, 15);
        new CompletableCreate(router)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FpsActivityObserver(startedPresenter));

        // Lazily creates the shared KvStore. finishIfReady repeats the same check before reading
        // it.
        if (KvStore.instance == null) {
            KvStore.instance = new KvStore(null);
        }
        KvStore kvStore = KvStore.instance;
        Intrinsics.checkNotNull(kvStore);
        kvStore.isVipSubscribed();
    }


    /**
     * Returns without counting once binding is null. Unlike advanceWithSecondary, it overwrites
     * any outcome set earlier.
     */
    public void advanceWithPrimary() {
        if (binding == null) {
            return;
        }
        resultTitle = getString(R.string.ab);
        resultContent = getString(R.string.jr);
        clickCount += 1;
        finishIfReady();
    }


    public void advanceWithSecondary() {
        // The progress animation's end arrives here too: it keeps an outcome that came first.
        if (resultTitle == null) {
            resultTitle = getString(R.string.aa);
            resultContent = getString(R.string.jq);
        }
        clickCount += 1;

        finishIfReady();
    }

    /**
     * Always overwrites the outcome with the ab title and js content, then counts like the other
     * advance methods.
     */
    public void advanceWithTertiary() {
        resultTitle = getString(R.string.ab);
        resultContent = getString(R.string.js);
        clickCount += 1;
        finishIfReady();
    }

    /**
     * The extras carry the last outcome written. finish removes this screen, so back from the
     * result does not return here.
     */
    public final void launchResultScreen() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", resultTitle);
        intent.putExtra("content_result", resultContent);
        startActivity(intent);
        finish();
    }

    public final void finishIfReady() {
        // The result screen opens once two results have arrived
        if (clickCount < 2) {
            return;
        }

        if (KvStore.instance == null) {
            KvStore.instance = new KvStore(null);
        }
        KvStore kvStore = KvStore.instance;
        Intrinsics.checkNotNull(kvStore);
        final boolean isVipSubscribed = kvStore.isVipSubscribed();

        if (isVipSubscribed) {
            launchResultScreen();
        } else {
            launchResultScreen();
        }
    }

    /** The config download failed: the result screen will say it was not applied. */
    @Override
    public void onDownloadFailed() {
        // A failure counts as one of the two results finishIfReady waits for.
        advanceWithPrimary();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            LienQuanPresenterImpl presenterImpl = (LienQuanPresenterImpl) presenter;
            presenterImpl.destroyed = true;
            Call<List<FileFps>> handle = presenterImpl.handle;
            if (handle != null) {
                handle.cancel();
            }
            presenterImpl.disposables.dispose();
        }
        super.onDestroy();
    }

}
