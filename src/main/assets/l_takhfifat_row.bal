{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 240},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 100, "top": 4, "width": 212, "height": 30, "text": "تخفیف های ویژه", "textSize": 15, "gravity": "right|center_vertical"},
  {"name": "label1", "type": "Label", "parent": "pnl_bk", "left": 20, "top": 4, "width": 80, "height": 30, "text": "مشاهده همه", "textSize": 13, "gravity": "left|center_vertical", "event": "lblmore"},
  {"name": "label2", "type": "Label", "parent": "pnl_bk", "left": 6, "top": 4, "width": 14, "height": 30, "text": "‹", "textSize": 15, "gravity": "center", "event": "lblmore"},
  {"name": "pnl_hlv", "type": "Panel", "parent": "pnl_bk", "left": 0, "top": 38, "width": "100%", "height": 200}
]}
