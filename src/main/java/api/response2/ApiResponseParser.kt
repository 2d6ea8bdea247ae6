/*
 * Turns Retrofit responses into results or exceptions, sharing one Gson instance. parse reads the
 * error body into a type the caller chooses and returns null when parsing fails. responseMapper
 * returns a mapper that wraps the body of a successful response. For a failed response, the mapper
 * throws AppHttpException when there is no error body; otherwise it reads the body as
 * ErrorResponse and throws ApiException.
 */
package api.response2

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import lj.o_2
import lj.s_2
import oj.i_2
import ru.zennomex.api.v2.model.ErrorResponse
import ru.zennomex.driver.data.api.exception.ApiException
import ru.zennomex.driver.data.api.exception.AppHttpException
import retrofit2.Response as p_2

class ApiResponseParser(
    val gson: Gson
) {
    // Parses the error body; yields null when it is missing or cannot be parsed.
    fun <T> parse(rawContent: p_2<*>, type: Type): T? {
        return try {
            // The error body's string is read once here, so later readers of the same response
            // find it already consumed.
            gson.fromJson<T>(rawContent.errorBody()?.string(), type)
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: JsonIOException) {
            null
        } catch (e: ClassCastException) {
            null
        }
    }

    fun <T : Any> responseMapper(
        methodName: String
    ): i_2<p_2<T>, s_2<T>> {
        return ResponseErrorMapper(
            methodName,
            this
        )
    }

    private class ResponseErrorMapper<T : Any>(
        private val methodName: String,
        private val parser: ApiResponseParser
    ) : i_2<p_2<T>, s_2<T>> {

        override fun apply(from: p_2<T>): s_2<T> {
            println("Response $methodName code: ${from.code()}")
            if (from.isSuccessful) {
                return o_2.Q(from.body())
            }
            val errorBody = from.errorBody() ?: throw AppHttpException(from, methodName)
            val bodyString = errorBody.string()
            // Malformed JSON here raises Gson's own exception instead of ApiException, unlike
            // parse, which turns such errors into null.
            val errorResponse = parser.gson.fromJson(bodyString, ErrorResponse::class.java)
            throw ApiException(errorResponse, methodName, parser.gson)
        }

    }
}
