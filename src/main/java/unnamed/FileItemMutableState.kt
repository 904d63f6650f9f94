/*
 * Empty subclass of MessageListener specialised to FileItem values.
 */
package unnamed

class FileItemMutableState : MessageListener<FileItem>() {

}
