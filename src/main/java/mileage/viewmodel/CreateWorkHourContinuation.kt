package mileage.viewmodel

/**
 * Request code 3007 routes this call's success and error to the CREATE_OR_UPDATE branches in
 * WorkHourViewModel.
 */
const val WORK_HOUR_CREATE_OR_UPDATE = 3007
fun WorkHourViewModel.createOrUpdateWorkHour(orgId:String,workHourId:String,params: String) {
    sendApiRequest(
        WORK_HOUR_CREATE_OR_UPDATE
    ) {
        workHourRepo.createOrUpdateWorkHour(
            orgId,
            workHourId,
            params
        )
    }
}
