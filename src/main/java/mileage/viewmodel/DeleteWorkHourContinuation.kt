package mileage.viewmodel

const val WORK_HOUR_DELETE = 3008
/**
 * Request code 3008 selects the delete branches in WorkHourViewModel's handlers.
 */
fun WorkHourViewModel.deleteWorkHour(workHourId:String) {
    sendApiRequest(
        WORK_HOUR_DELETE
    ) {
        workHourRepo.deleteWorkHour(workHourId)
    }
}
