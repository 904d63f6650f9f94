/*
 * A ResultCallback specialised to deliver a File result.
 */
package unnamed

import java.io.File

interface FileCallback : MainThreadHandlerCallback.ResultCallback<File>
