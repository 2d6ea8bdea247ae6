/*
 * Packs many unrelated background jobs into one Callable. Each public constructor stores its two
 * arguments in first and second and fixes an integer kind. call() switches on that kind, casts the
 * two values back to the types that constructor took, and runs the matching job. The jobs save
 * config values, fetch orders, decode tracker frames, insert and delete support log rows, run a
 * shell command, resolve a phone region, submit an SMS code, read image metadata, hash files, push
 * a banner, find photo checks, measure distance, diff demand lists and read a device id. Any
 * ordering a job needs lives inside its own branch.
 */
package app.background

import android.app.Activity
import android.net.Uri
import app.smscode.data.SmsCodeRepositoryImpl as AuthRepository
import app.banner.ActionBanner
import cache.CacheMetaData
import com.drew.imaging.FileType
import com.drew.imaging.ImageProcessingException
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.common.Optional
import config.ConfigStore
import app.config.ConfigValueSet
import app.driver.support.DeviceIdProvider
import app.auth.model.DriverError
import app.feature.state.FeatureStateStore
import app.camera5.FileHashCalculator
import app.map2.MapHelpers
import image.metadata.ImageMetadataReader
import app.request.OrderRepository
import app.phone.CountryPhoneUseCase
import photo.PhotoFileFactory
import photocheck.feature.PhotoCheckFeedImpl
import okio.ByteString as j_2
import ru.zennomex.api.v3.model.SubmitCodeErrorResponse
import ru.zennomex.api.v3.model.SubmitCodeResponse
import ru.zennomex.driver.api.request.OrderChangesViewedRequest
import ru.zennomex.driver.common.network.api.domain.ws.connection.exception.UnknownMessageTypeException
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$Message`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageDriverStatus`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageResponse`
import ru.zennomex.driver.common.network.api.entity.ws.MessageType
import ru.zennomex.driver.data.db.supportLog.LogMessage
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import ru.zennomex.security.network.SubmitCode
import sms.state.SubmitSmsCodeResponse
import app.messages.Availability
import app.support.log.LogMessageDao as LogMessageDaoImpl
import app.support.log.LogsRepository
import app.runtime.dispatch.LocationTracker
import polygons.Demand
import com.google.maps.android.SphericalUtil
import ru.zennomex.driver.api.data.GeoPoint
import app.map.update.UpdatePolygonListData as PolygonListUpdate
import java.io.File
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.Callable

/**
 * kind selects the branch in call(), while first and second are untyped. The pairing of each kind
 * with its argument types is kept only by the secondary constructors, since this primary
 * constructor is private.
 */
class BackgroundCallable private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Callable<Any?> {

    /**
     * Kind numbers do not follow declaration order. Each constructor hard-codes the number whose
     * branch casts to its argument types, so adding a job needs both a new constructor and a
     * matching branch.
     */
    constructor(repository: OrderRepository, id: String) : this(3, repository, id)

    constructor(store: FeatureStateStore, banner: ActionBanner) : this(13, store, banner)

    constructor(localFile: File, reader: ImageMetadataReader) : this(11, localFile, reader)

    constructor(command: String, runtime: Runtime) : this(7, command, runtime)

    constructor(firstValue: String, secondValue: String) : this(2, firstValue, secondValue)

    constructor(resourceUrl: String, reader: ImageMetadataReader) : this(10, resourceUrl, reader)

    constructor(oldList: List<*>, newList: List<*>) : this(17, oldList, newList)

    constructor(remoteConfig: RemoteConfig, configSettings: Continuation2) : this(0, remoteConfig, configSettings)

    constructor(store: ConfigStore, values: ConfigValueSet) : this(1, store, values)

    constructor(factory: PhotoFileFactory, photoModel: ShowPhotoModel) : this(14, factory, photoModel)

    constructor(byteString: j_2, tracker: LocationTracker) : this(4, byteString, tracker)

    internal constructor(feed: PhotoCheckFeedImpl, groupType: PhotoCheckGroupType) : this(15, feed, groupType)

    constructor(useCase: CountryPhoneUseCase, phone: String) : this(8, useCase, phone)

    constructor(repository: LogsRepository, ids: List<*>) : this(6, repository, ids)

    constructor(repository: LogsRepository, report: ErrorReport) : this(5, repository, report)

    constructor(provider: DeviceIdProvider, activity: Activity) : this(18, provider, activity)

    constructor(from: GeoPoint, to: GeoPoint) : this(16, from, to)

    constructor(calculator: FileHashCalculator, fileUrl: String) : this(12, calculator, fileUrl)

    constructor(repository: AuthRepository, submitCode: SubmitCode) : this(9, repository, submitCode)

    /**
     * Returns the job's result as Any?, such as a domain object, a network response, a Process, a
     * Uri, a Double or a String. Branches run only for their effects return Unit, and kind 0
     * returns null. Callers cast the result to what their constructor's job yields.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val remoteConfig = first as RemoteConfig
                val configSettings = second as Continuation2
                val metadataClient = remoteConfig.settings
                // Both intervals are put in one edit and committed inside the synchronized block,
                // so two concurrent settings updates cannot interleave their keys.
                synchronized(metadataClient.b) {
                    metadataClient.a.edit().putLong("fetch_timeout_in_seconds", configSettings.fetchTimeoutInSeconds)
                        .putLong("minimum_fetch_interval_in_seconds", configSettings.minimumFetchIntervalInSeconds).commit()
                }
                return null
            }
            1 -> {
                val store = first as ConfigStore
                val values = second as ConfigValueSet
                val storageClient = store.storageClient
                // Locking on storageClient serialises writers of the same file. openFileOutput
                // with mode 0 replaces the file, so values.toString() becomes its whole content.
                // The finally block closes the stream even when write throws.
                synchronized(storageClient) {
                    val stream = storageClient.context.openFileOutput(storageClient.fileName, 0)
                    try {
                        stream.write(values.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        stream.close()
                    }
                }
                return null
            }
            2 -> {
                val firstValue = first as String
                val secondValue = second as String
                return OrderChangesViewedRequest(firstValue, secondValue)
            }
            3 -> {
                val repository = first as OrderRepository
                val id = second as String
                // The API is taken from the provider when the job runs, not when it is built, and
                // the request runs on whatever thread executes this Callable.
                return repository.apiProvider.get().getOrder(id)
            }
            4 -> {
                val byteString = first as j_2
                val tracker = second as LocationTracker
                // The frame bytes are parsed as an envelope whose type decides how its inner body
                // bytes are parsed. The type is logged before dispatch.
                val body = `Tracker$Message`.parseFrom(byteString.toByteArray())
                val messageType = body.getType()
                val logFactory = t11.a_2.a
                val s = "Message received $messageType"
                logFactory.a(s)


                return when (messageType) {
                    MessageType.DRIVER_STATUS -> {
                        val status = `Tracker$MessageDriverStatus`.parseFrom(body.getBody())
                        val booleanValue = status.getLocationOk()
                        val booleanValue2 = status.getCurrentLocationOk()
                        val booleanValue3 = status.getGpsTimeOk()
                        val booleanValue4 = status.getAccuracyOk()
                        // Flags takes the checks in the order accuracy, current location, GPS
                        // time, location, which differs from the order they are read above. Keep
                        // this mapping when editing either side.
                        Availability.Flags(
                            booleanValue4, booleanValue2, booleanValue3, booleanValue
                        )
                    }
                    MessageType.RESPONSE -> {
                        val msgResponse = `Tracker$MessageResponse`.parseFrom(body.getBody())
                        val messageNumber = body.getNumber()
                        val value = msgResponse.getCode().getNumber()
                        val dimensions = Availability.Dimensions(messageNumber, value)
                        logFactory.a("Message " + body.getNumber() + " has been successfully sent to tracker")
                        // The acknowledged message number goes to the connection's retry setter,
                        // so a response to message 12 calls setRetryCount(12).
                        tracker.connection.setRetryCount(body.getNumber())
                        dimensions
                    }
                    else -> {
                        // Any type other than driver status or response fails the whole call,
                        // carrying the type and the full envelope text.
                        throw UnknownMessageTypeException(
                            messageType.toString(), body.toString()
                        )
                    }
                }
            }
            5 -> {
                val repository = first as LogsRepository
                val report = second as ErrorReport
                val logsDatabase = repository.getDatabase()
                // The thread check runs before the transaction starts. The message row and its
                // contexts are written in one transaction, so a failure in either rolls both back.
                logsDatabase.assertNotMainThread()
                logsDatabase.beginTransaction()
                // Set only when the insert or context step itself fails. This lets the handler
                // below tell such a failure apart from one in building the entity or marking
                // success.
                var insertError: Exception? = null
                try {
                    val entity = LogMessage(report.message, report.type.name)
                    try {
                        val logDao = logsDatabase.getLogDao()
                        val id1 = logDao.insertMessage(entity)
                        repository.insertContexts(id1, report, logsDatabase)
                    } catch (e: Exception) {
                        t11.a_2.a.e(Throwable(e))
                        insertError = e
                        throw e
                    }
                    // Reached only after both writes succeed. Ending the transaction after this
                    // call commits it, while ending it without this call rolls it back.
                    logsDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    try {
                        // Ends the transaction without success, which rolls back anything already
                        // written before the original error e is rethrown at the end of this
                        // handler.
                        logsDatabase.endTransaction()
                    } catch (e2: Exception) {
                        t11.a_2.a.e(Throwable(e2))
                        // a failed insert is reported instead of a failed end of the transaction
                        if (insertError == null) {
                            throw e2
                        }
                    }
                    throw e
                }
                // The success path ends the transaction on its own, so a failing commit is logged
                // and thrown as its own error rather than going through the rollback handler.
                try {
                    logsDatabase.endTransaction()
                } catch (e2: Exception) {
                    t11.a_2.a.e(Throwable(e2))
                    throw e2
                }
                return Unit
            }
            6 -> {
                val repository = first as LogsRepository
                val ids = second as List<Long?>
                // The DAO is cast to its implementation to reach its database, so the delete
                // statement can be built by hand.
                val logDao = repository.getDatabase().getLogDao() as LogMessageDaoImpl
                logDao.database.assertNotSuspendingTransaction()
                // one placeholder per id
                val builder = StringBuilder()
                builder.append("DELETE FROM message WHERE id IN (")
                // For ids [4, 7] this builds DELETE FROM message WHERE id IN (?,?). A null id is
                // bound as SQL NULL, which matches no row in an IN list.
                androidx.room.util.appendPlaceholders(builder, ids.size)
                val sql = builder.append(")").toString()
                val statement = logDao.database.compileStatement(sql)
                // Bind indexes start at 1 and advance once per id in list order, nulls included,
                // so 4 binds to index 1 and 7 to index 2.
                var index = 1
                for (id in ids) {
                    if (id == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, id)
                    }
                    index++
                }
                val db = logDao.database
                db.assertNotMainThread()
                // The delete runs in its own transaction. endTransaction in finally rolls it back
                // if executeUpdateDelete throws, and the count of deleted rows is discarded.
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    logDao.database.setTransactionSuccessful()
                } finally {
                    logDao.database.endTransaction()
                }
                return Unit
            }
            7 -> {
                val command = first as String
                val runtime = second as Runtime
                t11.a_2.a.a("Run command [$command]")
                // The command is split at every single space with no quote handling. An argument
                // containing a space becomes several arguments, and double spaces yield empty
                // ones. The started Process is returned without waiting, leaving its streams and
                // exit code to the caller.
                val process2 = runtime.exec(command.split(' ').toTypedArray())
                return process2
            }
            8 -> {
                val useCase = first as CountryPhoneUseCase
                val phone = second as String
                // With a null default region, parse can only resolve numbers written in
                // international form with a leading plus. Other input makes parse throw out of
                // call().
                val parsedNumber = useCase.phoneNumberUtil.parse(phone, null)
                val detectedRegionName = useCase.phoneNumberUtil.getRegionCodeForNumber(parsedNumber)
                val s = "targetCountryCode = $detectedRegionName"
                return detectedRegionName
            }
            9 -> {
                val repository = first as AuthRepository
                val submitCode = second as SubmitCode
                // Each stays null when the body does not parse as its shape, because parse errors
                // are caught and dropped. The null checks below then choose the next step.
                var string4: SubmitCodeResponse? = null
                var string5: SubmitCodeErrorResponse? = null
                val string6 = repository.securityApi
                // The secure submit is sent with the device id, as SmsCodeRepositoryImpl.fetchOrder sends it.
                val currentSmsSession = repository.deviceId
                // The same JSON text is tried first as a success response and, only if that gives
                // no token, as an error response.
                val jsonString = string6.driverAppLogin(submitCode, currentSmsSession)
                val responseType = object : TypeToken<SubmitCodeResponse>() {}.type
                try {
                    string4 = repository.gson.fromJson(jsonString, responseType)
                } catch (e: JsonSyntaxException) {
                } catch (e: JsonIOException) {
                } catch (e: ClassCastException) {
                }
                // A parsed object without a token counts as failure. So a body that is really an
                // error response, having no token, falls through to the error parse.
                if (string4 == null || string4.token == null) {
                    val s = "submitSmsCodeNative failed: $jsonString"
                    t11.a_2.a.d(s)
                    val errorType = object : TypeToken<SubmitCodeErrorResponse>() {}.type
                    try {
                        string5 = repository.gson.fromJson(jsonString, errorType)
                    } catch (e: JsonSyntaxException) {
                    } catch (e: JsonIOException) {
                    } catch (e: ClassCastException) {
                    }
                    // Both tryCountLeft and error must be present. A body matching neither shape
                    // ends in a generic Exception. A valid error yields a response with no token,
                    // the remaining tries, and a DriverError built from the server code and
                    // message.
                    if (string5 == null || string5.tryCountLeft == null || string5.error == null) {
                        throw Exception("Failed to parse SubmitCodeErrorResponse exception")
                    } else {
                        val errorResponse = string5.error
                        val specificError =
                            DriverError(errorResponse.getCode().toInt(), errorResponse.message)
                        return SubmitSmsCodeResponse(null, string5.tryCountLeft, specificError)
                    }
                } else {
                    return SubmitSmsCodeResponse(string4.token, null, null)
                }
            }
            10 -> {
                val resourceUrl = first as String
                val reader = second as ImageMetadataReader
                val reqBuilder = okhttp3.Request.Builder()
                reqBuilder.url(resourceUrl)
                val requestBuilt = reqBuilder.build()
                // execute() blocks the calling thread and throws IOException on network failure
                // but not on an HTTP error status. The returned Response is open, so the caller
                // must close it.
                return reader.httpClient.newCall(requestBuilt).execute()
            }
            11 -> {
                val localFile = first as File
                val reader = second as ImageMetadataReader
                var imageType: FileType = FileType.Unknown
                // Only the text after the last dot counts, lowercased, so photo.1.JPG gives jpg
                // and a name without a dot gives an empty string. The first FileType listing that
                // extension is used.
                val extension = localFile.name.substringAfterLast('.', "").lowercase(Locale.getDefault())

                for (type in FileType.values()) {
                    val types = type.allExtensions
                    if (types != null && extension in types) {
                        imageType = type
                        break
                    }
                }

                var primaryIndex: Int? = null
                var secondaryIndex: Int? = null
                // Unknown types skip reading entirely, so both indexes stay null and only the Uri
                // carries information.
                if (imageType != FileType.Unknown) {
                    try {
                        // An ImageProcessingException from reading or from the secondary index
                        // lands in the outer handler, leaving both indexes null. An IOException is
                        // not caught here and leaves call().
                        val metadata = com.drew.imaging.ImageMetadataReader.readMetadata(localFile)
                        secondaryIndex = reader.getSecondaryIndex(metadata, imageType)
                        // This inner handler lets a failure in the primary index keep an already
                        // computed secondary index.
                        try {
                            primaryIndex = reader.getPrimaryIndex(metadata, imageType)
                        } catch (e: ImageProcessingException) {
                            val s = "Не удалось прочесть метадату у файла: $localFile. Тип файла: $imageType"
                            t11.a_2.a.d(s)
                        }
                    } catch (e: ImageProcessingException) {
                        val s = "Не удалось прочесть метадату у файла: $localFile. Тип файла: $imageType"
                        t11.a_2.a.d(s)
                    }
                }

                // CacheMetaData receives the secondary index before the primary one, and
                // Uri.fromFile gives a file scheme Uri.
                return CacheMetaData(Uri.fromFile(localFile), secondaryIndex, primaryIndex)
            }
            12 -> {
                val calculator = first as FileHashCalculator
                val fileUrl = second as String
                return calculator.computeHash(fileUrl)
            }
            13 -> {
                val store = first as FeatureStateStore
                val banner = second as ActionBanner
                val s = "isCarReclassificationEnabled: ${store.features.carReclassification.enabled}"
                t11.a_2.a.a(s)
                // The feature flag is tested first, so pending is untouched while the feature is
                // off. compareAndSet succeeds only for the call that flips pending from false to
                // true, so at most one banner is pushed while pending stays true.
                if (store.features.carReclassification.enabled && store.pending.compareAndSet(false, true)) {
                    store.stateRelay.f(Optional(banner))
                }
                return Unit
            }
            14 -> {
                val factory = first as PhotoFileFactory
                val photoModel = second as ShowPhotoModel
                val photoFile = factory.createPhotoFile(photoModel, false)
                // Uri.parse on a bare absolute path yields a Uri with no scheme whose path is the
                // file path, unlike the file scheme Uri built by the metadata job.
                val uri = Uri.parse(photoFile.getAbsolutePath())
                return uri
            }
            15 -> {
                val feed = first as PhotoCheckFeedImpl
                val groupType = second as PhotoCheckGroupType
                var foundState: PhotoCheckState? = null
                // The first check in feed order with the requested group wins. When none matches,
                // the same exception and message as Kotlin's first with a predicate are thrown.
                for (checkState in feed.checks) {
                    if (checkState.groupType == groupType) {
                        foundState = checkState
                        break
                    }
                }
                if (foundState == null) {
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                }
                return foundState
            }
            16 -> {
                val from = first as GeoPoint
                val to = second as GeoPoint
                // The distance on the sphere of the mean Earth radius, in metres
                return SphericalUtil.computeDistanceBetween(MapHelpers.toLatLng(from), MapHelpers.toLatLng(to))
            }
            17 -> {
                val oldList = first as List<Demand>
                val newList = second as List<Demand>
                val arrayList2 = mutableListOf<Pair<Demand, Demand>>()
                // Removed starts as the old demands not equal to any new one, with duplicates
                // dropped by toSet.
                val mutableList2 = (oldList.toSet() - newList).toMutableList()

                if (newList.isNotEmpty() && oldList.isNotEmpty()) {
                    // A pair is recorded for every old and new demand that share an id but differ
                    // otherwise. Demands repeating an id produce one pair per combination.
                    for (newDemand in newList) {
                        for (oldDemand in oldList) {
                            if (newDemand.id == oldDemand.id && newDemand != oldDemand) {
                                arrayList2.add(Pair(oldDemand, newDemand))
                            }
                        }
                    }
                }

                val mutableList4 = (newList.toSet() - oldList).toMutableList()

                // Take old [A1, B2] and new [A1', C3], where A1' has A1's id but other fields.
                // Removed starts as {A1, B2}, added as {A1', C3}, and the pairs hold (A1, A1').
                // After this loop, removed is [B2], changed is [(A1, A1')] and added is [C3].
                for (pair in arrayList2) {
                    mutableList4.remove(pair.second)
                    mutableList2.remove(pair.first)
                }
                // The update receives removed, changed and added in that order.
                return PolygonListUpdate(mutableList2, arrayList2, mutableList4)
            }
            else -> {
                // This branch serves kind 18 and also any kind not matched above. getDeviceId is
                // called on the activity inside provider's scope via with.
                val provider = first as DeviceIdProvider
                val activity = second as Activity
                return with(provider) { activity.getDeviceId() }
            }
        }
    }
}
