package app.ui.components

/**
 * What the mileage log list sends its snackbar through a channel; Start shows the pending message.
 */
enum class SnackbarCommand {
    Start
}
