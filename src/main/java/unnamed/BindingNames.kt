package unnamed

// Code names of shared layouts' bindings; the mapper's names are the real ones.
typealias DialogClearBinding = DialogDeleteConfirmBinding
typealias DialogExportBinding = ConfirmDialogBinding
