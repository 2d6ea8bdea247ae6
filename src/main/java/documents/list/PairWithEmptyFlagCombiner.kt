package documents.list

import androidx.paging.PagingData as u0_2
import app.documents.DocumentsListInfoItem as InfoItem
import app.documents.ListItem as DocumentListElement
import oj.c_2

class PairWithEmptyFlagCombiner<T1, T2, R> : c_2<Any, Any, Any> {

	override fun a(t: Any, u: Any): lk.e_2<u0_2<DocumentListElement>, Boolean> {
		// Only whether the list has items is kept, so an empty list gives false. The pair is the
		// one SignDocumentListConsumer reads (lk.e_2).
		return lk.e_2(t as u0_2<DocumentListElement>, (u as List<InfoItem>).isNotEmpty())
	}
}
