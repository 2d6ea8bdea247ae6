/*
 * Pairs a paging value with the full info item list, unchanged, for the signing-all branch of
 * loadDocuments.
 */
package documents.list

import androidx.paging.PagingData as u0_2
import app.documents.DocumentsListInfoItem as InfoItem
import app.documents.ListItem as DocumentListElement
import oj.c_2

class PairWithListCombiner<T1, T2, R> : c_2<Any, Any, Any> {

	override fun a(t: Any, u: Any): lk.e_2<u0_2<DocumentListElement>, List<InfoItem>> {
		return lk.e_2(t as u0_2<DocumentListElement>, u as List<InfoItem>)
	}
}
