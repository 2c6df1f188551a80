/*
 * Manages HealthSportItem rows for a device id in greenDAO, where one day may hold many rows. save
 * and saveAll always insert, so queryDay returns a list rather than a single row. Updates go
 * through update or updateAll and require each item's SportDataId. The month window and any other
 * date window both go through queryBetween, and deleteBetween removes rows over a Date window.
 * Every query is scoped to dId and sorted with the newest Date first, and one shared instance
 * comes from getInstance.
 */
package frost;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportItemDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SportItemManager extends com.vallelia.ble.data.manage.presenter.base.acorn_2 implements drizzle.inkwell_2 {

    private static SportItemManager instance;

    private SportItemManager() {
    }

    private HealthSportItemDao getDao() {
        return acorn().getHealthSportItemDao();
    }

    /**
     * Lazy, lock-guarded creation; because the constructor is private, this is the only way to
     * obtain an instance.
     */
    public synchronized static SportItemManager getInstance() {
        if (instance == null) {
            instance = new SportItemManager();
        }
        return instance;
    }

    @Override
    public List<HealthSportItem> queryYear(long dId, int year) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> queryMonthRange(long dId, int year, int month) {
        Date startDate = basilisk(year, month);
        Date endDate = acorn(year, month);
        // Delegates so that the month window and any other window share one query with inclusive
        // bounds.
        return queryBetween(dId, startDate, endDate);
    }

    @Override
    public List<HealthSportItem> queryBetween(long dId, Date beginDate, Date finishDate) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        // beginDate and finishDate are both inclusive. If beginDate falls after finishDate, no row
        // can match and the list is empty.
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Date.ge(beginDate), HealthSportItemDao.Properties.Date.le(finishDate)));
        queryBuilder.orderDesc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> queryWhere(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        // dId always comes first in the AND, so extra conditions cannot reach rows of other
        // devices.
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteDay(long dId, int y, int m, int d) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        // Removes all rows for the day in one statement, however many items the day holds.
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Year.eq(y), HealthSportItemDao.Properties.Month.eq(m),
                HealthSportItemDao.Properties.Day.eq(d))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteRange(long dId, int yb, int mb, int db, int yf, int mf, int df) {
        deleteBetween(dId, TimeUtil.getStartDate(yb, mb, db), TimeUtil.getEndDate(yf, mf, df));
    }

    @Override
    public void save(long dId, HealthSportItem healthData) {
        if (healthData == null) {
            return;
        }
        // There is no same-day lookup, so each call adds a new row: two calls with two new items
        // leave two rows for that day.
        healthData.setDId(dId);
        getDao().insert(healthData);
    }

    // Updates the list only if every item already has an id.
    @Override
    public void updateAll(long dId, List<HealthSportItem> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // won stays true only if every item has a SportDataId, so a single missing key cancels the
        // whole batch and no partial update is written.
        boolean won = true;
        for (HealthSportItem i : list) {
            if (i.getSportDataId() == null) {
                won = false;
                break;
            }
            // When the loop breaks, the items checked before the first missing key already carry
            // dId, even though nothing is written.
            i.setDId(dId);
        }
        if (won) {
            // updateInTx writes all items in a single transaction.
            getDao().updateInTx(list);
        }
    }

    @Override
    public List<HealthSportItem> queryMonth(long dId, int year, int month) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Year.eq(year), HealthSportItemDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> queryDay(long dId, int y, int m, int d) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Year.eq(y), HealthSportItemDao.Properties.Month.eq(m), HealthSportItemDao.Properties.Day.eq(d)));
        queryBuilder.orderDesc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSportItem> queryRange(long dId, int yb, int mb, int db, int yf, int mf, int df) {
        return queryBetween(dId, TimeUtil.getStartDate(yb, mb, db), TimeUtil.getEndDate(yf, mf, df));
    }

    @Override
    public void update(long dId, HealthSportItem healthData) {
        // An item lacking a SportDataId has no stored row to update, so it is skipped, and a null
        // argument is ignored as well.
        if (healthData != null && healthData.getSportDataId() == null) {
            return;
        }
        if (healthData != null) {
            healthData.setDId(dId);
            getDao().update(healthData);
        }
    }

    @Override
    public void deleteBetween(long dId, Date beginDate, Date finishDate) {
        QueryBuilder<HealthSportItem> queryBuilder = getDao().queryBuilder();
        // Deletes across the inclusive Date window without loading rows or detaching cached
        // entities.
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Date.ge(beginDate), HealthSportItemDao.Properties.Date.le(finishDate))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void saveAll(long dId, List<HealthSportItem> list) {
        // A null or empty list does nothing. Otherwise every item is tagged with dId before a
        // single transactional insertInTx.
        if (list != null && list.size() > 0) {
            for (HealthSportItem i : list) {
                i.setDId(dId);
            }
            getDao().insertInTx(list);
        }
    }
}
