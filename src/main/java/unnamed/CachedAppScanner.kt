/*
 * Starts background scans over installed packages, app cache folders and junk lists, and hands
 * each result back through a callback. Each async method wraps a worker in SingleCreate,
 * subscribes it on the io scheduler and observes it on the main thread. loadInstalledApps then
 * fans the package list out into a second Observable chain, chosen by Android version. Progress
 * callbacks are wrapped with onMain before the workers get them. The recursive collectors add into
 * one caller-supplied list at every level and return that list.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.privetor.sn.fpslienquan.database.AppDatabase
import com.privetor.sn.fpslienquan.repository.AppManagerRepository
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Each async method registers its subscription through addDisposable. Work runs on Schedulers.io
 * and results arrive on the main thread; so do the onProgress reports.
 */
class CachedAppScanner(database: AppDatabase, val dao: Dao) : BaseMigration(2) {

	var handler: Handler? = null
	var updateRunnable: Runnable? = null

	/**
	 * Builds a two-entry map with the name under HM_NAME_FILE and the size, boxed as a Long, under
	 * HM_SIZE_FILE. Its type matches what the onProgress callbacks take.
	 */
	fun createFileInfo(fileName: String, fileSize: Long): HashMap<String, Any> {
		val info = hashMapOf<String, Any>()
		info["HM_NAME_FILE"] = fileName
		info["HM_SIZE_FILE"] = fileSize
		return info
	}

	/** Runs a progress report on the main thread, where the screens read it. */
	fun onMain(onProgress: (HashMap<String, Any>) -> Unit): (HashMap<String, Any>) -> Unit {
		// One main-looper Handler is created per call and shared by every report posted through
		// the returned lambda, so those reports run in the order they were posted.
		val main = Handler(Looper.getMainLooper())
		return { info -> main.post { onProgress(info) } }
	}

	/**
	 * Ticks onTime with the seconds since the scan started (1, 2, ...) every second, until
	 * updateRunnable is removed from handler.
	 */
	fun startTimeScan(onTime: (Int) -> Unit) {
		val timerHandler = Handler(Looper.getMainLooper())
		// The elapsed-second count lives in a fresh Ref.IntRef, starting at 0, which TaskRunnable
		// receives along with onTime.
		val timer = TaskRunnable(Ref.IntRef(), onTime, this, 2)
		// Both fields are stored before posting so a caller can remove the pending runnable from
		// handler. A second call overwrites them, and the earlier timer can no longer be reached
		// through these fields.
		handler = timerHandler
		updateRunnable = timer
		// The first tick comes after one second, not at once.
		timerHandler.postDelayed(timer, 1000L)
	}

	/**
	 * Loads the package list, then builds cache items per package. onSuccess receives what
	 * ApkResultHandler delivers from its list, or an empty list if loading the package list fails.
	 */
	fun loadInstalledApps(
		context: Context,
		onSuccess: (List<JunkCleanAppItem>) -> Unit,
		onProgress: (HashMap<String, Any>) -> Unit
	) {
		SingleObserveOn(
			SingleCreate(AppManagerRepository<Any>(context, 2)).subscribeOn(Schedulers.io()),
			AndroidSchedulers.mainThread()
		).subscribe(object : SingleObserver<Any> {
			override fun onSubscribe(d: Disposable) {
				addDisposable(d)
			}

			override fun onSuccess(result: Any) {
				@Suppress("UNCHECKED_CAST")
				val allPackage = result as List<Any>
				// API 30 is Android 11. Below it, packages go through JunkListProcessor. From 30
				// up, they go through DocumentCollector with a tree URI for Android/data and the
				// main-thread progress wrapper.
				if (Build.VERSION.SDK_INT < 30) {
					val lstCacheItem = ArrayList<JunkCleanAppItem>()
					val packageManager = context.getPackageManager()
					File(Environment.getExternalStorageDirectory(), "Android").listFiles()
					val source = Observable.fromIterable(allPackage)
						.flatMap(JunkListProcessor(packageManager, context, this@CachedAppScanner, 1))
					val scheduler = Schedulers.io()
					Objects.requireNonNull(scheduler, "scheduler is null")
					// The per-package work from flatMap runs on io, and its results are observed
					// on the main thread before they reach ApkResultHandler.
					ObservableSubscribeOn(source, scheduler)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
							ApkResultHandler(this@CachedAppScanner, lstCacheItem, onSuccess)
						)
				} else {
					// Gives a tree URI on the external storage documents provider whose document
					// id is primary:Android/data.
					val uri = DocumentsContract.buildTreeDocumentUri(
						"com.android.externalstorage.documents",
						"primary:Android/data"
					)
					val lstCacheApp = ArrayList<JunkCleanAppItem>()
					val packageManager = context.getPackageManager()
					val source = Observable.fromIterable(allPackage)
						.flatMap(
							DocumentCollector(
								uri,
								packageManager,
								context,
								this@CachedAppScanner,
								onMain(onProgress),
								0
							)
						)
					val scheduler = Schedulers.io()
					Objects.requireNonNull(scheduler, "scheduler is null")
					ObservableSubscribeOn(source, scheduler)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
							ApkResultHandler(this@CachedAppScanner, lstCacheApp, onSuccess)
						)
				}
			}

			// Only a failure loading the package list lands here. The nested chains are subscribed
			// separately and report through ApkResultHandler.
			override fun onError(throwable: Throwable) {
				onSuccess.invoke(emptyList())
			}
		})
	}

	/**
	 * Walks path depth-first and appends every file ending in .apk to the shared fileList. If path
	 * cannot be listed, the result is a new empty list rather than fileList, and a null path
	 * throws.
	 */
	fun collectApkFiles(fileList: MutableList<File>, path: String?): List<File> {
		val files = File(path!!).listFiles() ?: return ArrayList()
		files.forEach { file ->
			if (file.isDirectory) {
				// The return value is ignored because the child call adds into the same fileList.
				collectApkFiles(fileList, file.path)
			} else if (file.path.endsWith(".apk")) {
				fileList.add(file)
			}
		}
		return fileList
	}

	/**
	 * Same walk as collectApkFiles, but it keeps the path of every non-directory entry.
	 */
	fun collectFilePaths(context: Context, filePaths: MutableList<String>, path: String?): List<String> {
		val files = File(path!!).listFiles() ?: return ArrayList()
		files.forEach { file ->
			if (file.isDirectory) {
				collectFilePaths(context, filePaths, file.path)
			} else {
				filePaths.add(file.path)
			}
		}
		return filePaths
	}

	fun cleanJunkList(listJunkClean: List<Any?>, onResult: (List<Any?>) -> Unit) {
		SingleObserveOn(
			SingleCreate(TaggedDispatcher(listJunkClean, 2)).subscribeOn(Schedulers.io()),
			AndroidSchedulers.mainThread()
		).subscribe(object : SingleObserver<Any> {
			override fun onSubscribe(d: Disposable) {
				addDisposable(d)
			}

			override fun onSuccess(result: Any) {
				@Suppress("UNCHECKED_CAST")
				onResult.invoke(result as List<Any?>)
			}

			// On failure onResult receives an empty list.
			override fun onError(throwable: Throwable) {
				onResult.invoke(emptyList())
			}
		})
	}

	/**
	 * The list result is cast unchecked to List<AppInfo>, so a wrong element type only fails when
	 * the caller reads an element.
	 */
	fun scanPackages(
		context: Context,
		onProgress: (HashMap<String, Any>) -> Unit,
		onResult: (List<AppInfo>) -> Unit
	) {
		val packageManager = context.packageManager
		SingleObserveOn(
			SingleCreate(PackageScanner(this, onMain(onProgress), packageManager, 0)).subscribeOn(Schedulers.io()),
			AndroidSchedulers.mainThread()
		).subscribe(object : SingleObserver<Any> {
			override fun onSubscribe(d: Disposable) {
				addDisposable(d)
			}

			override fun onSuccess(result: Any) {
				@Suppress("UNCHECKED_CAST")
				onResult.invoke(result as List<AppInfo>)
			}

			// On failure onResult receives an empty list.
			override fun onError(throwable: Throwable) {
				onResult.invoke(emptyList())
			}
		})
	}

	/**
	 * Recurses over a document tree and adds each file child to fileList. A child directory is
	 * addressed by appending %2F and its raw name to the current URI string. For example,
	 * …/tree/primary%3AAndroid%2Fdata with child com.x becomes …%2Fdata%2Fcom.x.
	 */
	fun collectDocumentFiles(context: Context, uri: Uri, fileList: MutableList<DocumentFile>): List<DocumentFile> {
		val documentFile = DocumentFile.fromTreeUri(context, uri) ?: return fileList
		val children = documentFile.listFiles()
		if (children != null) {
			for (childFile in children) {
				if (childFile.isDirectory) {
					val childUri = Uri.parse("$uri%2F${childFile.name}")
					collectDocumentFiles(context, childUri, fileList)
				}
				if (childFile.isFile) {
					fileList.add(childFile)
				}
			}
		}
		return fileList
	}

	/**
	 * JunkListProcessor here takes the list itself with a final argument of 0. loadInstalledApps
	 * uses the same class, with the package manager and 1, as a flatMap function.
	 */
	fun processJunkList(
		list: List<Any?>,
		onProgress: (HashMap<String, Any>) -> Unit,
		onResult: (List<Any?>) -> Unit
	) {
		SingleObserveOn(
			SingleCreate(JunkListProcessor(list, onMain(onProgress), this, 0)).subscribeOn(Schedulers.io()),
			AndroidSchedulers.mainThread()
		).subscribe(object : SingleObserver<Any> {
			override fun onSubscribe(d: Disposable) {
				addDisposable(d)
			}

			override fun onSuccess(result: Any) {
				@Suppress("UNCHECKED_CAST")
				onResult.invoke(result as List<Any?>)
			}

			// On failure onResult receives an empty list.
			override fun onError(throwable: Throwable) {
				onResult.invoke(emptyList())
			}
		})
	}

	fun scanPhoneCache(context: Context, onResult: (List<JunkCleanAppItem>) -> Unit, onProgress: (HashMap<String, Any>) -> Unit) {
		// KvStore.instance is created lazily on first use, with a null argument.
		if (KvStore.instance == null) {
			KvStore.instance = KvStore(null)
		}
		val kvStore = KvStore.instance!!
		val lastScanTime = kvStore.storage.decodeLong("key_time_phone_clean")
		// Skip the scan if the last clean was less than two hours ago.
		if (System.currentTimeMillis() - lastScanTime < 2L * 60L * 60L * 1000L) {
			// For example, a stored time 90 minutes ago gives 5,400,000 ms, which is under
			// 7,200,000, so onResult gets an empty list and no scan starts.
			onResult.invoke(emptyList())
			return
		}
		val packageManager = context.packageManager
		SingleObserveOn(
			SingleCreate(JunkCleanWorker(context, this, packageManager, onMain(onProgress) as (Any?) -> Unit)).subscribeOn(Schedulers.io()),
			AndroidSchedulers.mainThread()
		).subscribe(object : SingleObserver<Any> {
			override fun onSubscribe(d: Disposable) {
				addDisposable(d)
			}

			override fun onSuccess(results: Any) {
				@Suppress("UNCHECKED_CAST")
				onResult.invoke(results as List<JunkCleanAppItem>)
			}

			override fun onError(e: Throwable) {
				onResult.invoke(emptyList())
			}
		})
	}
}
